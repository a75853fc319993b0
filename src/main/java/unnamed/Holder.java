package unnamed;

/** A modifier node as a block holds it, to invalidate it later (ElementState implements it). */
public interface Holder {
}
