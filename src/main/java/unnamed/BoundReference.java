package unnamed;

/**
 * The base of a property reference bound to a receiver (receiver::property): it keeps the
 * receiver, the class that declares the property, its name and JVM signature, and the flags of
 * the reference. Two references are equal when all of these but the flags are.
 */
public abstract class BoundReference {
    public final Object boundReceiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    protected BoundReference(Object receiver, Class owner, String name, String signature, int flags) {
        this.boundReceiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    /** The property's current value on the bound receiver. */
    public abstract Object get();

    public Object getBoundReceiver() {
        return boundReceiver;
    }

    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

    public Class getOwner() {
        return owner;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BoundReference)) {
            return false;
        }
        BoundReference that = (BoundReference) other;
        // Flags take no part in equality.
        return PathUtils.areEqual(owner, that.owner) && name.equals(that.name)
                && signature.equals(that.signature) && PathUtils.areEqual(boundReceiver, that.boundReceiver);
    }

    @Override
    public int hashCode() {
        // boundReceiver is left out of the hash; equal references still hash alike since the
        // receiver only narrows equals.
        return ((owner == null ? 0 : owner.hashCode()) * 31 + name.hashCode()) * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        // Shows the name only; owner, signature and receiver do not appear.
        return "property " + name + " (Kotlin reflection is not available)";
    }
}
