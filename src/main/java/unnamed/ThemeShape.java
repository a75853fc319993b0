package unnamed;

/** The type the shrunk material files give a theme shape (every corner shape is one). */
public interface ThemeShape extends ShapeSpec {
}
