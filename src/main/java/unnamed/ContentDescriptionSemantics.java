package unnamed;

import java.util.Collections;

/**
 * Semantics blocks of the shrunk material files that describe a node by a text: kind 7 (an icon's
 * contentDescription) sets the description; kind 12 (a tooltip's text) sets it and marks the node
 * a polite live region, so the text is announced when it appears.
 */
public final class ContentDescriptionSemantics implements ShrunkLambdaFunction {
    private final String text;
    private final int kind;

    public ContentDescriptionSemantics(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object i(Object receiver) {
        NodeCallback properties = (NodeCallback) receiver;
        // The description is stored as a one-element list.
        properties.accept(NodeKeys.CONTENT_DESCRIPTION, Collections.singletonList(text));
        // Only kind 12 marks a live region. Kind 7 and any other kind only set the description.
        if (kind == 12) {
            properties.accept(NodeKeys.LIVE_REGION, new LiveRegionMode(0));
        }
        return kotlin.Unit.INSTANCE;
    }
}
