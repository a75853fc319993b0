package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Reflection as the shrunk files see it: a the factory (the light one, no kotlin-reflect here), and
 * a(Class) the class reference of a Java class, whose c() is its simple name (null for an anonymous
 * class).
 */
public final class gt1 {
    public static final ReflectionFactory a = new ReflectionFactory();

    public final Class jClass;

    private gt1(Class jClass) {
        this.jClass = jClass;
    }

    public static gt1 a(Class jClass) {
        return new gt1(jClass);
    }

    public String c() {
        if (jClass.isAnonymousClass()) {
            return null;
        }
        return jClass.getSimpleName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof gt1 && ((gt1) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
