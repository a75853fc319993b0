package unnamed;

/** The type the shrunk files give an accessibility role (SemanticRole is one). */
public interface AccessibilityRole {
}
