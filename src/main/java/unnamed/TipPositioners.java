package unnamed;

/** The default tooltip positioner (4dp between anchor and tooltip), kept while the density stays. */
public final class TipPositioners {
    private TipPositioners() {
    }

    public static TipPositioner rememberPositioner(Composer composer) {
        ScopeBase density = (ScopeBase) composer.consume(LocalKeys.DENSITY);
        // 4dp in pixels, e.g. 10 at density 2.5.
        int spacing = density.roundToPx(4.0f);
        Object remembered = composer.rememberedValue();
        // Reused only while the rounded spacing matches, so a density change builds a new
        // positioner.
        if (remembered instanceof TipPositioner && ((TipPositioner) remembered).spacing == spacing) {
            return (TipPositioner) remembered;
        }
        TipPositioner positioner = new TipPositioner(spacing);
        composer.updateRememberedValue(positioner);
        return positioner;
    }
}
