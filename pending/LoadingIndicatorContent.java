/*
 * Composes a column layout node and fills it with three pieces of content. It first records
 * whether the scope argument changed and lets the composer skip the body when nothing needs
 * redrawing. Otherwise it creates or reuses the node and writes its policy, locals, key hash and
 * modifier. It then emits two sections built from the stored text, style and list fields, and a
 * final control block. That block receives flags derived from spec's state and a remembered action
 * tied to the shape state.
 */
package unnamed;

import java.util.List;

public final class LoadingIndicatorContent implements ScopedSlotContent {
    public final d01 spec;
    public final ActionFunctionAlias startContent;
    public final ActionFunctionAlias endContent;
    public final ActionFunctionAlias centerContent;
    public final SnapshotMutableState shape;
    public final ShrunkLambdaFunction contentScope;
    public final ActionFunctionAlias label;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final ScrollableState textStyle;
    public final List items;
    public final ek2 colors;

    public LoadingIndicatorContent(d01 spec, ActionFunctionAlias startZoneContent, ActionFunctionAlias endZoneContent, ActionFunctionAlias topZoneContent, SnapshotMutableState shape,
            ShrunkLambdaFunction contentScope, ActionFunctionAlias supportingTextRenderer, String primaryText, String secondaryText, boolean enabled,
            boolean visible, boolean selected, ScrollableState textStyle, List items, ek2 colors) {
        this.spec = spec;
        this.startContent = startZoneContent;
        this.endContent = endZoneContent;
        this.centerContent = topZoneContent;
        this.shape = shape;
        this.contentScope = contentScope;
        this.label = supportingTextRenderer;
        this.title = primaryText;
        this.subtitle = secondaryText;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.textStyle = textStyle;
        this.items = items;
        this.colors = colors;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        d01 spec = this.spec;
        // busy is read before any child is composed; busyNow further down reads spec.i again
        // afterwards, so the two are separate reads of the same flag.
        boolean busy = spec.i;
        fj scope = (fj) scopeArg;
        hf0 composer = (hf0) composerArg;
        int changed = (Integer) changedArg;
        // Bits 1–2 (mask 6) carry the scope's change state; when the caller left them empty the
        // composer is asked, giving 4 for changed and 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        boolean canSubmit = false;
        // The second argument is false only when the bits under 0x13 equal 18: scope unchanged
        // (2), bit 16 set and bit 0 clear. composer.N then chooses between composing and the skip
        // branch at the bottom.
        if (composer.N(changed & 1, (changed & 0x13) != 18)) {
            boolean compact;
            // compact is chosen when y30.a ranks scope.a() below 700.
            if (y30.a(scope.a(), 700.0F) < 0) {
                compact = true;
            } else {
                compact = false;
            }
            // The inset argument is 16 when compact and 24 otherwise, so a scope value below 700
            // gets the tighter 16.
            b41 layoutModifier = AnimationSpecBuilders.S(SizeModifierAliases.m(SizeModifierAliases.b, 1200.0F), compact ? 16.0F : 24.0F, 16.0F);
            ColumnLayoutPolicy column = ColumnPolicyAlias.a(new le(12.0F, new he(0)), LayoutConstantsAlias.q, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            ij1 locals = composer.l();
            b41 materialized = ModifierHelpers.F(composer, layoutModifier);
            er.c.getClass();
            composer.a0();
            // When composer.S is set a fresh node is made from LayoutNodeFactoryAlias.T; otherwise
            // j0 keeps the node already in place.
            if (composer.S) {
                composer.k(LayoutNodeFactoryAlias.T);
            } else {
                composer.j0();
            }
            // The policy, locals and key hash are written in that order. NodeUpdaterShortcuts.j
            // runs before the materialized modifier is set last.
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.E, composer, column);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.D, composer, locals);
            Integer boxedHash = keyHash;
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.F, composer, boxedHash);
            NodeUpdaterShortcuts.j(composer);
            NodeUpdaterShortcuts.k(LayoutConstantsAlias.C, composer, materialized);
            // First section: 16 on every side, with content built from spec, contentScope, label,
            // title and subtitle under the fixed group key -599563210.
            AnimationSpecBuilders.h(null, new PaddingValuesImpl(16.0F, 16.0F, 16.0F, 16.0F),
                    ComposeStatics.t(-599563210, new ik0(spec, contentScope, label, title, subtitle), composer), composer, 432, 1);
            // Second section: no padding and a bu0(1, true) modifier, with content built from the
            // three flags, spec, textStyle, items and colors.
            AnimationSpecBuilders.h(SizeModifierAliases.a.c(new bu0(1.0F, true)), new PaddingValuesImpl(0.0F, 0.0F, 0.0F, 0.0F),
                    ComposeStatics.t(1249455277, new tz0(enabled, visible, selected, spec, textStyle, items, colors), composer),
                    composer, 432, 0);
            boolean notBusy = !busy;
            // canSubmit needs all three: spec.c is READY, fc2.m0(spec.f) is false, and not busy.
            // For example, READY while busy leaves it false.
            if (spec.c == nz0.READY && !fc2.m0(spec.f) && !busy) {
                canSubmit = true;
            }
            boolean busyNow = spec.i;
            SnapshotMutableState shape = this.shape;
            boolean shapeChanged = composer.f(shape);
            Object cached = composer.K();
            // The FlagStateAction is rebuilt only when the shape state differs or nothing is
            // remembered yet (kr.a), so the same action instance is kept across recompositions.
            if (shapeChanged || cached == kr.a) {
                cached = new FlagStateAction(shape, 17);
                composer.g0(cached);
            }
            ActionFunctionAlias shapeAction = (ActionFunctionAlias) cached;
            AnimationSpecBuilders.r(compact, notBusy, canSubmit, busyNow, this.startContent, endContent, centerContent, shapeAction,
                    composer, 0);
            // Ends the node begun by a0 above.
            composer.p(true);
        } else {
            // Skip branch, taken when composer.N returns false.
            composer.Q();
        }
        return jp2.a;
    }
}
