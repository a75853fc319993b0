package unnamed;

/** Content a screen shows or loads, such as a text value (TextContent) or a logs tab. */
public interface ContentSource {
}
