package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/**
 * Holds a text widget's classification session: b the context the classifier service comes from,
 * c the widget's kind, f the session once created (null until then).
 */
public final class TextClassifierHolder {
    public final Context b;
    public final TextWidgetType c;
    /**
     * Null until a session is created; the constructor never sets it.
     */
    public TextClassifier f;

    public TextClassifierHolder(Context context, TextWidgetType widgetKind) {
        this.b = context;
        this.c = widgetKind;
    }
}
