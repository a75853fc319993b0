package unnamed;

import android.content.Context;
import android.content.res.Resources;
import java.util.Collections;
import java.util.List;

/**
 * A message shown to the user: either a string resource with its format arguments or a literal
 * text (a diagnostic from the device, a formatted value). ResourceErrorMessage and
 * TextErrorMessage are the two kinds that the screens tell apart when storing a message.
 */
public class ErrorMessage {
    /** The string resource, or 0 for a literal text. */
    public final int resId;
    /** Format arguments of the resource, never null. */
    public final List formatArgs;
    /** The literal text, or null for a resource message. */
    public final String text;

    public ErrorMessage(String text) {
        this.resId = 0;
        this.formatArgs = Collections.emptyList();
        // A null text becomes "", so a text message never counts as a resource.
        this.text = text == null ? "" : text;
    }

    public ErrorMessage(int resId) {
        this(resId, Collections.emptyList());
    }

    public ErrorMessage(int resId, List formatArgs) {
        this.resId = resId;
        this.formatArgs = formatArgs == null ? Collections.emptyList() : formatArgs;
        this.text = null;
    }

    /** The format arguments, as Kotlin callers read them. */
    public final List getArgs() {
        return this.formatArgs;
    }

    public final boolean isResource() {
        return this.text == null;
    }

    /** The text to show: the literal text, or the resource formatted with its arguments. */
    public final String resolve(Resources resources) {
        if (this.text != null) {
            return this.text;
        }
        // Without arguments the plain getString is used, so the resource is not run through the
        // formatter.
        if (this.formatArgs.isEmpty()) {
            return resources.getString(this.resId);
        }
        // The arguments are passed as the varargs of the formatter, in list order.
        return resources.getString(this.resId, this.formatArgs.toArray());
    }

    public final String resolve(Context context) {
        return resolve(context.getResources());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, so ResourceErrorMessage and TextErrorMessage are never equal,
        // even with the same fields.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        ErrorMessage that = (ErrorMessage) other;
        return this.resId == that.resId && this.formatArgs.equals(that.formatArgs)
                && (this.text == null ? that.text == null : this.text.equals(that.text));
    }

    @Override
    public int hashCode() {
        // Text messages hash by their text alone. Equal messages have equal text, so this agrees
        // with equals.
        if (this.text != null) {
            return this.text.hashCode();
        }
        return Integer.hashCode(this.resId) * 31 + this.formatArgs.hashCode();
    }

    @Override
    public String toString() {
        if (this.text != null) {
            return getClass().getSimpleName() + "(text=" + this.text + ")";
        }
        return getClass().getSimpleName() + "(resId=" + this.resId + ", args=" + this.formatArgs + ")";
    }
}
