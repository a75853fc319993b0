package unnamed;

import com.zapret2.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The about screen's scaffold body (variant 1), a scrolling column inside the scaffold's padding:
 * the header and the about text, then under the captions "Community" and "Source and credits" (in
 * the primary colour) a link row each; a row's tap hands its link to openLink. The
 * addresses are the settings zapret2.link.community and zapret2.link.source (blank when unset:
 * the project's addresses are not spelled out in the code, and a blank one fails to open).
 */
public final class ContentLambda implements Function3<Object, Object, Object, Object> {
    public static final String COMMUNITY_PROPERTY = "zapret2.link.community";
    public static final String SOURCE_PROPERTY = "zapret2.link.source";
    private final int variant;
    private final LambdaFunction openLink;

    public ContentLambda(int variant, LambdaFunction openLink) {
        this.variant = variant;
        this.openLink = openLink;
    }

    @Override
    public Object invoke(Object padding, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The primary colour is read once and tints both link rows.
        long tint = ThemeLocals.current(composer).colors.primary;
        // Because of the blank default and trim, an unset or whitespace-only property becomes "".
        // That empty string is shown and handed to openLink as it is.
        String community = System.getProperty(COMMUNITY_PROPERTY, "").trim();
        String source = System.getProperty(SOURCE_PROPERTY, "").trim();
        Modifier modifier = SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f);
        // The scaffold's padding is applied only when it is a PaddingSpec. Otherwise the column
        // fills the screen with no inset.
        if (padding instanceof PaddingSpec) {
            modifier = SizeModifiers.padding(modifier, (PaddingSpec) padding);
        }
        // The scroll modifier is added after the padding, so the scrolling area sits inside the
        // inset.
        modifier = AboutScreenKt.scroll(modifier, AboutScreenKt.rememberScrollPosition(composer), true);
        ColumnLayout.column(modifier, Arrangement.TOP, HorizontalAlignment.START, (Function2) (c, ch) -> {
            Composer inner = (Composer) c;
            BoxLayout.box(SizeModifiers.padding(EmptyModifier.INSTANCE, 20.0f, 24.0f, 20.0f, 0.0f, 0), AboutScreenKt.aboutContent, inner, 0);
            String communityTitle = StringResources.getString(R.string.about_community, inner);
            caption(5, inner);
            AboutScreenKt.LinkRow(communityTitle, community, AboutScreenKt.contentCopyIcon(), tint, open(community), inner, 0);
            String sourceTitle = StringResources.getString(R.string.about_source_credits, inner);
            caption(6, inner);
            AboutScreenKt.LinkRow(sourceTitle, source, AboutScreenKt.codeIcon(), tint, open(source), inner, 0);
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }

    /** A section caption (ComposeContentLambda 5 or 6), inset like the rows under it. */
    private static void caption(int variant, Composer composer) {
        // Zero vertical padding keeps the caption close to the row it heads.
        BoxLayout.box(SizeModifiers.padding(EmptyModifier.INSTANCE, 20.0f, 0.0f, 0),
                (Function2) (c, ch) -> new ComposeContentLambda(variant).invoke(null, c, 0), composer, 0);
    }

    private ActionFunction open(String url) {
        // Every call builds a new action around url. A tap passes openLink a LinkDestination for
        // that url.
        return () -> openLink.invoke(new LinkDestination(url));
    }

    @Override
    public boolean equals(Object other) {
        // openLink is compared by identity, matching the identityHashCode used in hashCode.
        return other instanceof ContentLambda && ((ContentLambda) other).variant == variant
                && ((ContentLambda) other).openLink == openLink;
    }

    @Override
    public int hashCode() {
        return variant * 31 + System.identityHashCode(openLink);
    }
}
