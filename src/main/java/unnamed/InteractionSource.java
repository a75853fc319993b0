package unnamed;

/** The type the shrunk files give an interaction source (InteractionSourceHolder is one). */
public interface InteractionSource {
}
