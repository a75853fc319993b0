package unnamed;

/**
 * The composition local of the theme. Its default is the app's theme (ThemeValues.createDefault),
 * so screens composed without a provider still get the light scheme.
 */
public final class ThemeSpec extends StaticLocal {
    public ThemeSpec() {
        super(new DefaultTheme());
    }

    /** Builds the default theme the first time the local is read without a provider. */
    static final class DefaultTheme implements ActionFunction {
        @Override
        public Object invoke() {
            // Each call builds a fresh ThemeValues with the light palette.
            return ThemeValues.createDefault();
        }
    }
}
