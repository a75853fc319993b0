package unnamed;

/** Restart block of a toggle row (UiHelpers2.toggleRow) with the arguments it was called with. */
public final class bf2 implements oe0 {
    private final String title;
    private final String summary;
    private final boolean checked;
    private final ke0 onCheckedChange;
    private final Modifier modifier;
    private final boolean enabled;
    private final int changed;

    public bf2(String title, String summary, boolean checked, ke0 onCheckedChange, Modifier modifier, boolean enabled,
            int changed) {
        this.title = title;
        this.summary = summary;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Object h(Object composer, Object ignored) {
        UiHelpers2.toggleRow(title, summary, checked, onCheckedChange, modifier, enabled, (Composer) composer,
                UiHelpers.mixBits(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
