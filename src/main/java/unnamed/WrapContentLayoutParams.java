/*
 * One shared LayoutParams instance that sizes a view to wrap its content in both width and height.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class WrapContentLayoutParams {
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );
}
