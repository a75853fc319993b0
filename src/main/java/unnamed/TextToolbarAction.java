/*
 * Text toolbar entries. Each one pairs a key, a label string resource and an icon attribute.
 */
package unnamed;

import android.os.Build;

import com.zapret2.app.R;

public enum TextToolbarAction {
   Cut(UiComponents.cutKey, android.R.string.cut, android.R.attr.actionModeCutDrawable),
   Copy(UiComponents.copyKey, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
   Paste(UiComponents.pasteKey, android.R.string.paste, android.R.attr.actionModePasteDrawable),
   SelectAll(UiComponents.selectAllKey, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
   /**
    * On API level 26 or lower the autofill label comes from the app's own string resource, and on
    * newer levels from the platform string. Autofill's icon attribute is 0.
    */
   Autofill(UiComponents.autofillKey, Build.VERSION.SDK_INT <= 26?R.string.androidx_compose_foundation_autofill:android.R.string.autofill, 0);

   public final Object key;
   public final int labelResId;
   public final int iconResId;

   TextToolbarAction(Object key, int labelResId, int iconResId) {
      this.key = key;
      this.labelResId = labelResId;
      this.iconResId = iconResId;
   }
}
