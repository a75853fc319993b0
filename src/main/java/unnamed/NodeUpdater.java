package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A node property setter (node, value) -> Unit, and the calls that apply setters to the node the
 * composer is emitting. set applies the setter when the node is new or the value differs from the
 * one stored for it in the last pass; updates run in call order and are flushed by commitKeyHash
 * (the step between the key hash and the modifier, under each of its spellings) and by endNode.
 */
public interface NodeUpdater extends Function2 {
    static void set(Function2 setter, Composer composer, Object value) {
        // While inserting, the setter always runs; afterwards it runs only when the value differs
        // from the remembered one.
        if (composer.inserting || !equal(composer.rememberedValue(), value)) {
            // The value is remembered before the setter is applied, so the next pass compares
            // against this value.
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Applies the setter to the node whether or not the value changed (when the node is new, once). */
    static void init(Function2 setter, Composer composer, Object value) {
        // Nothing is remembered, so later changes of value are never applied.
        if (composer.inserting) {
            composer.apply(value, setter);
        }
    }

    static void update(Function2 setter, Composer composer, Object value) {
        boolean inserting = composer.inserting;
        if (inserting || !equal(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            // While inserting, the value is remembered but not applied; the setter runs only on
            // later changes.
            if (!inserting) {
                composer.apply(value, setter);
            }
        }
    }

    static void commitKeyHash(Composer composer) {
        // Every spelling below does nothing but this flush.
        composer.flushNodeUpdates();
    }

    static void applyKeyHash(Composer composer) {
        commitKeyHash(composer);
    }

    static void updateKeyHash(Composer composer) {
        commitKeyHash(composer);
    }

    static void finishKeyHash(Composer composer) {
        commitKeyHash(composer);
    }

    static void applyPending(Composer composer) {
        commitKeyHash(composer);
    }

    static void applyChanges(Composer composer) {
        commitKeyHash(composer);
    }

    static void markUpdated(Composer composer) {
        commitKeyHash(composer);
    }

    static void update(Composer composer) {
        commitKeyHash(composer);
    }

    private static boolean equal(Object a, Object b) {
        // Two nulls are equal; otherwise a's equals decides.
        return a == null ? b == null : a.equals(b);
    }
}
