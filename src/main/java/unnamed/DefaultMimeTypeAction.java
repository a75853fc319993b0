/*
 * No-argument action that opens a document picker limited to plain text, any text type and generic
 * binary data, and does nothing when no picker was given.
 */
package unnamed;

import kotlin.Unit;

public final class DefaultMimeTypeAction implements ActionFunction {
    public final int mode;
    public final DocumentPicker callback;

    public DefaultMimeTypeAction(DocumentPicker callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke() {
        // Both branches launch the same three MIME types, so mode does not change the result.
        switch (this.mode) {
            case 0:
                if (this.callback != null) {
                    this.callback.launch(new String[]{"text/plain", "text/*", "application/octet-stream"});
                }
                return Unit.INSTANCE;
            default:
                if (this.callback != null) {
                    this.callback.launch(new String[]{"text/plain", "text/*", "application/octet-stream"});
                }
                return Unit.INSTANCE;
        }
    }
}
