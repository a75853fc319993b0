package unnamed;

/** The type the shrunk files give a horizontal alignment (HorizontalAlignment is one). */
public interface HorizontalAlignmentType {
}
