package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Reflection as the shrunk files see it: a the factory (the light one, no kotlin-reflect here), and
 * a(Class) the class reference of a Java class, whose c() is its simple name (null for an anonymous
 * class).
 */
public final class ClassReference {
    /**
     * One factory is shared by all callers.
     */
    public static final ReflectionFactory a = new ReflectionFactory();

    public final Class jClass;

    private ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    public static ClassReference a(Class jClass) {
        return new ClassReference(jClass);
    }

    public String c() {
        // Anonymous classes give null here rather than the empty string getSimpleName returns for
        // them.
        if (jClass.isAnonymousClass()) {
            return null;
        }
        return jClass.getSimpleName();
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by Class identity, which matches hashCode.
        return other instanceof ClassReference && ((ClassReference) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
