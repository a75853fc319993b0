/*
 * Represents a callable reference with a fixed arity, reported by c(), and otherwise relies on
 * state inherited from CallableReference. Equality and hashing combine the inherited h, i and f
 * fields with the result of e(). toString lazily stores this object into e, then uses either the
 * stored object's text or a fallback message built from h.
 */
package unnamed;

public class FunctionReferenceImpl extends CallableReference implements FunctionWithArity, ReflectedCallable, CallableAdapter {
    public final int arity;

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags, int reserved) {
        // Only bit 0 of flags reaches the superclass, as a boolean: flags 3 gives true, flags 2
        // gives false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    @Override // unnamed.FunctionWithArity
    public final int c() {
        return this.arity;
    }

    @Override // unnamed.CallableReference
    public final ReflectedCallable d() {
        ClassReference.a.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof FunctionReferenceImpl) {
            FunctionReferenceImpl functionReferenceImpl = (FunctionReferenceImpl) other;
            // Two references are equal only when h and i are equal, f matches through
            // PathUtils.areEqual, and both e() results are equal.
            return h.equals(functionReferenceImpl.h) && i.equals(functionReferenceImpl.i) && PathUtils.areEqual(f, functionReferenceImpl.f) && e().equals(functionReferenceImpl.e());
        }
        if (!(other instanceof FunctionReferenceImpl)) {
            return false;
        }
        Object reflected = this.e;
        if (reflected == null) {
            d();
            reflected = this;
            this.e = this;
        }
        return other.equals(reflected);
    }

    @Override
    public final int hashCode() {
        e();
        return i.hashCode() + StringShortcuts.d(e().hashCode() * 31, 31, h);
    }

    @Override
    public final String toString() {
        // On first use d() is called and this object is cached in e; if e already holds another
        // object, that object's toString is returned.
        Object reflected = this.e;
        if (reflected == null) {
            d();
            reflected = this;
            this.e = this;
        }
        if (reflected != this) {
            return reflected.toString();
        }
        String name = this.h;
        // An h of "<init>" gets the constructor wording; any other h goes to StringShortcuts.m
        // between the function prefix and the reflection suffix.
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return StringShortcuts.m("function ", name, " (Kotlin reflection is not available)");
    }

    /**
     * Convenience constructor that uses the default receiver NoReceiver.e.
     */
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        this(arity, NoReceiver.e, owner, name, signature, flags, 0);
    }
}
