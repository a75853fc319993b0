/*
 * Callback that receives the new checked state.
 */
package unnamed;

public interface OnChangedListener {
    void onChanged(boolean isChecked);
}
