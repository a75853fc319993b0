package unnamed;

/**
 * The base of a callable reference (SomeClass::function) as the shrunk files see it: e the
 * reflected callable (filled on first use through d()), f the bound receiver (NoReceiver.e when there is
 * none), g the declaring class, h the name, i the JVM signature, j whether the callable is top level
 * (declared in a file facade rather than in a class).
 */
public abstract class CallableReference {
    public Object e;
    public final Object f;
    public final Class g;
    public final String h;
    public final String i;
    public final boolean j;

    /**
     * e starts null here, while the other five fields are fixed for good.
     */
    protected CallableReference(Object receiver, Class owner, String name, String signature, boolean topLevel) {
        this.f = receiver;
        this.g = owner;
        this.h = name;
        this.i = signature;
        this.j = topLevel;
    }

    /** The reflected callable; without Kotlin reflection a reference stands for itself. */
    public abstract ReflectedCallable d();

    /** The container that declares the callable: its class, or the file facade of a top-level one. */
    public Object e() {
        // Returns g unchanged, so a top-level callable's container is whatever class was passed as
        // owner.
        return g;
    }
}
