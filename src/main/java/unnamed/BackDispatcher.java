package unnamed;

import kotlin.random.Random;

/**
 * The platform's default random source as kotlin sees it: every draw is taken from a
 * java.util.Random that the subclass supplies (a thread-local one), so kotlin's Random API runs
 * on the platform generator.
 */
public abstract class BackDispatcher extends Random {
    /** The generator that serves the current thread. */
    public abstract java.util.Random getImpl();

    /** The upper bitCount bits of a random int (0 when bitCount is 0). */
    @Override
    public int nextBits(int bitCount) {
        // The mask (-bitCount >> 31) is all ones for bitCount 1 to 32 and 0 for bitCount 0, where
        // a shift by 32 would leave the int unchanged. For example, bitCount 3 keeps the top three
        // bits, giving 0 to 7.
        return (getImpl().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getImpl().nextInt(until);
    }

    @Override
    public long nextLong() {
        return getImpl().nextLong();
    }

    @Override
    public boolean nextBoolean() {
        return getImpl().nextBoolean();
    }

    @Override
    public double nextDouble() {
        return getImpl().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getImpl().nextFloat();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        // Fills the caller's array in place and returns that same array.
        getImpl().nextBytes(array);
        return array;
    }
}
