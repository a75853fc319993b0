package unnamed;

/**
 * An item of an AnnotatedText range that is not a style: it says how the text is to be read
 * rather than how it looks (VerbatimAnnotation: spoken as written).
 */
public interface TextAnnotation {
}
