package unnamed;

import android.content.Context;

/** Lazy initialisers of text input: kind 17 looks up the input method manager for a session's view. */
public final class SessionLambda implements ActionFunction {
    public final int kind;
    public final TextInputSession session;

    public SessionLambda(int kind, TextInputSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public Object invoke() {
        // Every kind gives this lookup, made through the session view's context; getSystemService
        // gives null when that context has no such service.
        return session.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
