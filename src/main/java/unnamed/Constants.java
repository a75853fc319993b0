/*
 * Exposes ContextKeys.DEFAULT as defaultSettings to every type that implements Constants.
 */
package unnamed;

public interface Constants {
	final ContextKeys defaultSettings = ContextKeys.DEFAULT;
}
