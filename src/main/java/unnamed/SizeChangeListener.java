/*
 * Single-method callback that receives two long values through update.
 */
package unnamed;

public interface SizeChangeListener {
   void update(long first, long second);
}
