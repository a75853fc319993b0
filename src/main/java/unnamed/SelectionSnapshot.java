package unnamed;

/** The selection snapshot that a DataSource gives of its selectable content (read as a whole). */
public interface SelectionSnapshot {
}
