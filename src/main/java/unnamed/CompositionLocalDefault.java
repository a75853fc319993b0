/*
 * Default-value factory for composition locals; kind chooses the default that compute produces.
 * Kinds 0 to 11, kind 17, and any kind above 28 or below 0 fail instead of returning a value. The
 * other kinds return a fixed value, a state built by ComposeUtils.stateOf, or a newly constructed
 * object.
 */
package unnamed;

public final class CompositionLocalDefault implements LocalDefaultFactory {
    public final int kind;

    public CompositionLocalDefault(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object compute() {
        switch (this.kind) {
            case 0:
                // If missing returns normally, the following throw null raises a
                // NullPointerException, so none of kinds 0 to 10 can return.
                LocalErrors.missing("LocalFocusManager");
                throw null;
            case 1:
                LocalErrors.missing("LocalFontFamilyResolver");
                throw null;
            case 2:
                LocalErrors.missing("LocalFontLoader");
                throw null;
            case 3:
                LocalErrors.missing("LocalHapticFeedback");
                throw null;
            case 4:
                LocalErrors.missing("LocalInputManager");
                throw null;
            case 5:
                LocalErrors.missing("LocalLayoutDirection");
                throw null;
            case 6:
                LocalErrors.missing("LocalProvidableLocaleList");
                throw null;
            case 7:
                LocalErrors.missing("LocalTextToolbar");
                throw null;
            case 8:
                LocalErrors.missing("LocalUriHandler");
                throw null;
            case 9:
                LocalErrors.missing("LocalViewConfiguration");
                throw null;
            case 10:
                LocalErrors.missing("LocalWindowInfo");
                throw null;
            case 11:
                // Kind 11 reports the error and then throws AppException if reportError has not
                // already thrown.
                RuntimeChecks.reportError("Unexpected call to default provider");
                throw new AppException(0);
            case 12:
                // Kinds 12, 13 and 18 to 21 share this form: each call asks stateOf for a state
                // holding false.
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 13:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 14: {
                return Boolean.TRUE;
            }
            case 15:
                return DefaultProviderValue.INSTANCE;
            case 16:
                return Boolean.FALSE;
            case 17:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 18:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 19:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 20:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 21:
                return ComposeUtils.stateOf(Boolean.FALSE);
            case 22: {
                // This static read does not feed the result; it can only trigger class initialization.
                LocalKey local = ThemeLocals.local;
                return FallbackValue.INSTANCE;
            }
            case 23: {
                return Boolean.FALSE;
            }
            case 24: {
                return null;
            }
            case 25:
                // Kinds 25 to 27 construct a new object on every call, so no two calls return the
                // same instance.
                return new androidx.compose.ui.unit.Dp(48.0f);
            case 26:
                return new IntOption(3);
            case 27:
                return new ListStore(0, 0);
            case 28:
                return Float.valueOf(0.66f);
            default:
                // Reached for every kind outside 0 to 28, including negative ones.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }
}
