/*
 * Runs a content block with values provided for their locals: the composer opens the providers
 * before the content and closes them after it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * CompositionLocalProvider: composes content with the given values provided for their locals.
 */
public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static void provide(ProvidedValue[] values, Object content, Composer composer, int changed) {
        // The content gets changed shifted right by 3 and masked with 14, so 112 becomes 14.
        composer.startProviders(values);
        ((Function2) content).invoke(composer, Integer.valueOf((changed >> 3) & 14));
        composer.endProviders();
    }

    public static void provide(ProvidedValue value, Object content, Composer composer, int changed) {
        provide(new ProvidedValue[] {value}, content, composer, changed);
    }
}
