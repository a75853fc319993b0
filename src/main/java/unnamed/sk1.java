package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/**
 * Holds a text widget's classification session: b the context the classifier service comes from,
 * c the widget's kind, f the session once created (null until then).
 */
public final class sk1 {
    public final Context b;
    public final j22 c;
    public TextClassifier f;

    public sk1(Context context, j22 widgetKind) {
        this.b = context;
        this.c = widgetKind;
    }
}
