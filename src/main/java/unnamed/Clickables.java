package unnamed;

/**
 * Tap modifiers: clickable runs an action on a tap; toggleable flips a boolean value through
 * onValueChange; selectable runs onClick to select an item (a tap on a selected item still runs
 * it, as radio buttons do). All do nothing while disabled.
 */
public final class Clickables {
    private Clickables() {
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Object role, ActionFunction onClick) {
        return modifier.then(new ClickableElement(null, null, true, enabled, onClickLabel, role, onClick));
    }

    /** clickable with the default-argument mask: bit 1 enabled (true), 2 label, 4 role (null). */
    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Object role,
            ActionFunction onClick, int mask) {
        // Bit 1 forces enabled to true; bits 2 and 4 replace the label and role with null. So a
        // mask of 7 gives an enabled clickable with no label and no role.
        return clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel,
                (mask & 4) != 0 ? null : role, onClick);
    }

    /** A tap calls onValueChange with the opposite of value. */
    public static Modifier toggleable(Modifier modifier, boolean value, boolean enabled, Object role,
            LambdaFunction onValueChange) {
        // value is captured when the modifier is built. A second tap only flips back once the
        // modifier is rebuilt with the new value; until then it sends the same !value again.
        ActionFunction toggle = () -> onValueChange.invoke(!value);
        return modifier.then(new ClickableElement(null, null, true, enabled, null, role, toggle));
    }

    /** A tap runs onClick, which selects the item. */
    public static Modifier selectable(Modifier modifier, boolean selected, boolean enabled, Object role, ActionFunction onClick) {
        return modifier.then(new ClickableElement(null, null, true, enabled, null, role, onClick));
    }
}
