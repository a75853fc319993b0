/*
 * Runs one of many unrelated one-argument behaviours, chosen by caseId, against the context object
 * held in payload. The two-argument constructor sets both fields. The other constructor fixes
 * caseId at 20, so the command it receives becomes the payload for the edit-command formatter.
 * Each case casts payload and the argument to the types it needs, so pairing a caseId with the
 * wrong payload fails with ClassCastException only when i runs. Cases that act purely by side
 * effect return the jp2.a value held in unit; the rest return a string, a new object, a boolean or
 * a traversal decision.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Map;
import java.util.Set;

/**
 * Both fields are final and set only in the constructors, so an instance never changes which
 * behaviour it runs.
 */
public final class FunctionDispatcher implements ShrunkLambdaFunction {
    /**
     * Values 0 through 28 have their own branches in i; any other value reaches the default
     * branch.
     */
    public final int caseId;
    /**
     * The type this must have differs per case and is checked only by the cast inside i.
     */
    public final Object payload;

    /**
     * The ro0 argument is never read, and caseId is set to 20 whatever is passed.
     */
    public FunctionDispatcher(EditCommandAlias command, ro0 marker) {
        caseId = 20;
        this.payload = command;
    }

    public FunctionDispatcher(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    /**
     * Reads payload once into a local and switches on caseId; every branch returns, so no case
     * falls into the next.
     */
    @Override
    public final Object i(final Object arg) {
        Object payload = this.payload;
        final jp2 unit = jp2.a;
        switch (caseId) {
            case 0: {
                // The comparison is by reference, so an element that is the collection itself
                // prints as "(this Collection)" and its own toString is never called; every other
                // element, null included, goes through String.valueOf.
                return arg == (x) payload ? "(this Collection)" : String.valueOf(arg);
            }
            case 1: {
                // Formats one entry as key=value, checking key and value separately by reference
                // against the map in payload; an entry with key "a" whose value is the map itself
                // prints a=(this Map).
                Map.Entry entry = (Map.Entry) arg;
                jj1 map = (jj1) payload;
                Object myKey = entry.getKey();
                String transform = "(this Map)";
                if (myKey != map) {
                    transform = String.valueOf(myKey);
                }
                Object myValue = entry.getValue();
                return transform + '=' + (myValue != map ? String.valueOf(myValue) : "(this Map)");
            }
            case 2: {
                j3 value = (j3) payload;
                wg2 target = (wg2) arg;
                value.u.h(target, ProgressOverlayUtils.z(value, AndroidCompositionLocals_androidKt.b));
                return unit;
            }
            case 3: {
                mt0 alignmentLines = (mt0) payload;
                d4 childOwner = (d4) arg;
                // A child whose R() equals Integer.MAX_VALUE contributes nothing and the case
                // returns at once.
                if (childOwner.R() == Integer.MAX_VALUE) {
                    return unit;
                }
                // p() runs before a().i is read, so the entries copied below reflect whatever p()
                // changes.
                if (childOwner.a().b) {
                    childOwner.p();
                }
                // Each entry is recorded with its integer value against the child's own n()
                // coordinator.
                for (Map.Entry entry : (Set<Map.Entry>) childOwner.a().i.entrySet()) {
                    alignmentLines.a((z3) entry.getKey(), ((Number) entry.getValue()).intValue(), childOwner.n());
                }
                // Walks the A chain from the coordinator after the child's n() until it equals
                // alignmentLines.a.n(), which is not visited. At each step every line already
                // recorded for that coordinator is added again with the value c gives for it.
                qc1 coordinator = childOwner.n().A;
                while (!coordinator.equals(alignmentLines.a.n())) {
                    for (z3 line : (Set<z3>) alignmentLines.b(coordinator).keySet()) {
                        alignmentLines.a(line, alignmentLines.c(coordinator, line), coordinator);
                    }
                    coordinator = coordinator.A;
                }
                return unit;
            }
            case 4: {
                vb0 source = (vb0) payload;
                return ((oc0) arg).a1(source.a);
            }
            case 5: {
                v5 owner = (v5) payload;
                s01 scope = (s01) arg;
                b6 view = owner.t;
                // Nothing is written to the scope unless g() on the listener's k collection is
                // positive.
                if (view.getInsetsListener().k.g() > 0) {
                    x71 insetsRulers = rw2.a;
                    // M() packs two ints into one long, the high half read as left and the low
                    // half as top. For 0x0000000A00000014 that gives left 10 and top 20, and both
                    // go to every rw2.a call below.
                    long insetsSize = scope.a().M();
                    LinkedObjectMap insetsValues = view.getInsetsListener().j;
                    int left = (int) (insetsSize >> 32);
                    int top = (int) (insetsSize & 0xFFFFFFFFL);
                    // For each entry of rw2.b, the holder looked up in the listener's j map
                    // supplies the values for the type's c and d rulers.
                    for (WindowInsetsRulers insetsType : rw2.b) {
                        Object valueElement = insetsValues.g(insetsType);
                        dx2 insetHolder = (dx2) valueElement;
                        rw2.a(scope, ((qw2) insetsType).c, insetHolder.h, left, top);
                        // The holder's f and g rulers are written only while the value in holder.b
                        // is true.
                        if (((Boolean) insetHolder.b.getValue()).booleanValue()) {
                            rw2.a(scope, insetHolder.f, insetHolder.j, left, top);
                            rw2.a(scope, insetHolder.g, insetHolder.k, left, top);
                        }
                        rw2.a(scope, ((qw2) insetsType).d, insetHolder.i, left, top);
                    }
                    j81 rectStates = view.getInsetsListener().l;
                    // Runs only when rectStates.i() is true. The first rectStates.b states are
                    // paired by index with the rulers in m.
                    if (rectStates.i()) {
                        ha2 rulers = view.getInsetsListener().m;
                        Object[] elements = rectStates.a;
                        int count = rectStates.b;
                        for (int index = 0; index < count; index++) {
                            ObservableState rectState = (SnapshotMutableState) elements[index];
                            RectRulers ruler = (RectRulers) rulers.get(index);
                            Rect rect = (Rect) rectState.getValue();
                            // Each Rect edge goes to its own ruler: b() takes left, d() top, c()
                            // right and a() bottom.
                            scope.c(ruler.b(), rect.left);
                            scope.c(ruler.d(), rect.top);
                            scope.c(ruler.c(), rect.right);
                            scope.c(ruler.a(), rect.bottom);
                        }
                    }
                }
                return unit;
            }
            case 6: {
                return ((rp0) payload).a(((g42) arg).f);
            }
            case 7: {
                Object value = arg;
                Resources resources = (Resources) payload;
                return CardAndTooltipHelpers.L((g42) value, resources);
            }
            case 8: {
                Object draw = arg;
                pd1 handleSource = (pd1) payload;
                m42 infoKey = f32.a;
                // Builds an e32 from handleSource.a(), anchored at d32.Middle with rg0.Cursor and
                // flag true, and stores it under f32.a through the node callback.
                long visibilityRect = handleSource.a();
                d32 anchor = d32.Middle;
                rg0 handle = rg0.Cursor;
                ((ShrunkNodeCallback) draw).a(infoKey, new e32(handle, visibilityRect, anchor, true));
                return unit;
            }
            case 9: {
                jg target = (jg) payload;
                wa animatable = (wa) arg;
                // Only the fractional part is written, because % 1.0f keeps the dividend's sign.
                // For example, 2.75 becomes 0.75, and -0.25 stays -0.25.
                target.B.h(((Number) animatable.d()).floatValue() % 1.0f);
                return unit;
            }
            case 10: {
                Object it = arg;
                pg owner = (pg) payload;
                // The argument is ignored; each call returns a new v2 tagged 5 wrapping the
                // payload, and case 11 does the same with tag 6.
                return new v2(5, owner);
            }
            case 11: {
                Object t = arg;
                pl2 owner = (pl2) payload;
                return new v2(6, owner);
            }
            case 12: {
                zh border = (zh) payload;
                nk cacheScope = (nk) arg;
                // Returns early with MiscFunction case 24, which only calls a() on its argument,
                // when b() times border.v is negative or PackedSizeUtils.b of the packed size is
                // not positive. A NaN product also takes this path, since both comparisons are
                // then false.
                if (!(cacheScope.b() * border.v >= 0.0f && PackedSizeUtils.b(cacheScope.e.d()) > 0.0f)) {
                    return cacheScope.a(new MiscFunction(24));
                }

                // When y30.b(border.v, 0) holds, the width is exactly 1.0; otherwise b() times v
                // is rounded up, so 2.5 becomes 3.
                float exactBorderSize = y30.b(border.v, 0.0f)
                        ? 1.0f
                        : (float) Math.ceil(cacheScope.b() * border.v);
                // The width is capped at half of PackedSizeUtils.b rounded up, so a value of 5
                // caps it at ceil(2.5) = 3.
                exactBorderSize = Math.min(exactBorderSize,
                        (float) Math.ceil(PackedSizeUtils.b(cacheScope.e.d()) / 2f));
                // Half the width is packed as raw float bits into both 32-bit halves of one long;
                // a width of 3 gives 1.5 for each half, and that offset feeds the xh and th draws.
                float tmpBorderSize2 = exactBorderSize / 2f;
                long borderStroke = ((long) Float.floatToRawIntBits(tmpBorderSize2) << 32) |
                        (Float.floatToRawIntBits(tmpBorderSize2) & 0xFFFFFFFFL);

                // e.d() holds the width float in the high 32 bits and the height in the low 32
                // bits. Each shrinks by the full border width, so 100x40 with width 3 becomes
                // 97x37.
                float tmpWidthAndHeight = Float.intBitsToFloat((int) (cacheScope.e.d() >> 32)) - exactBorderSize;
                float tmpHeightChange = Float.intBitsToFloat((int) (cacheScope.e.d() & 0xFFFFFFFFL)) - exactBorderSize;
                long borderSize = ((long) Float.floatToRawIntBits(tmpWidthAndHeight) << 32) |
                        (Float.floatToRawIntBits(tmpHeightChange) & 0xFFFFFFFFL);

                // useImageShader is true when twice the width exceeds PackedSizeUtils.b of the
                // size, for example width 3 against 5. The branches below then skip the inner
                // inset and use the whole shape.
                float maxDimension = exactBorderSize * 2f;
                boolean useImageShader = maxDimension > PackedSizeUtils.b(cacheScope.e.d());
                // The outline's runtime type picks the path: ag1, cg1 or bg1. Any other type
                // reaches he.l() and yields null.
                LifecycleObserverEffect outline = border.x.b(cacheScope.e.d(), cacheScope.e.getLayoutDirection(), cacheScope);

                if (outline instanceof ag1) {
                    qa2 imageShader = border.w;
                    ag1 outlineRound = (ag1) outline;
                    q8 imagePath = outlineRound.d;

                    // When the width is too large for a ring, an n block tagged 7 draws the
                    // outline with the shader, and no mask bitmap is built.
                    if (useImageShader) {
                        n imageAction = new n(outlineRound, 7, imageShader);
                        return cacheScope.a(imageAction);
                    } else {
                        nh colorFilter;
                        // bitmap config of the mask: 1 when a shader is set, else 0
                        int bitmapConfig = (imageShader != null) ? 1 : 0;
                        colorFilter = (imageShader == null) ?
                                null :
                                new nh(5, wn.b(1.0f, imageShader.a));

                        xs bounds = imagePath.d();
                        float rectTop = bounds.b;
                        float rectLeft = bounds.a;

                        // create and cache intermediate path and result if not cached
                        if (border.u == null) {
                            border.u = new sh();
                        }
                        // The sh object on the border keeps the path, bitmap, canvas and draw
                        // scope across calls, so later calls reuse them instead of allocating.
                        sh state = border.u;
                        q8 clipPath = state.d;

                        if (clipPath == null) {
                            clipPath = s8.a();
                            state.d = clipPath;
                        }
                        // The cached path is reset with h() before being rebuilt, so nothing from
                        // the previous call remains in it.
                        clipPath.h();
                        // The bounds rectangle is combined with the outline path by g with op 0,
                        // with clipPath serving as both the target and the first operand.
                        q8.b(clipPath, bounds);
                        clipPath.g(clipPath, imagePath, 0);

                        ft1 bitmapRef = new ft1(0);

                        // create bitmap for clipping if it needs to be created
                        // or resize it if it doesn't match
                        long maskSize = (long) (int) (float) Math.ceil(bounds.c - rectLeft) << 32 | (int) (float) Math.ceil(bounds.d - rectTop) & 0xFFFFFFFFL;

                        // maskSize, computed just above, packs the bounds width and height, each
                        // rounded up to an int, into the high and low 32 bits; bounds from 0.5 to
                        // 10.2 give a width of ceil(9.7) = 10.
                        sh cache = border.u;

                        y7 mask = cache.a;
                        h5 canvas = cache.b;

                        om0 maskConfig;
                        if (mask != null) {
                            maskConfig = new om0(mask.a());
                        } else {
                            maskConfig = null;
                        }
                        // A cached config of 0 counts as compatible with either requested config.
                        // A nonzero cached config must equal bitmapConfig, so cached 1 against
                        // requested 0 fails. With no cached mask the flag stays false.
                        boolean compatibleConfig = false;
                        if (maskConfig == null || maskConfig.a != 0) {
                            om0 currentConfig;
                            if (mask != null) {
                                currentConfig = new om0(mask.a());
                            } else {
                                currentConfig = null;
                            }
                            if (currentConfig != null && bitmapConfig == currentConfig.a) {
                                compatibleConfig = true;
                            }
                        } else {
                            compatibleConfig = true;
                        }

                        // reuse the cached mask only if it is large enough and has a compatible config
                        boolean needNewBitmap = true;
                        // The cached bitmap is reused only when both mask and canvas exist, the
                        // config is compatible, and neither side of the current size exceeds the
                        // bitmap's width or height. A bitmap larger than needed is kept.
                        if (mask != null && canvas != null) {
                            Bitmap maskBitmap = mask.a;
                            if (!(Float.intBitsToFloat((int) (cacheScope.e.d() >> 32)) > maskBitmap.getWidth())
                                    && !(Float.intBitsToFloat((int) (cacheScope.e.d() & 0xFFFFFFFFL)) > maskBitmap.getHeight())
                                    && compatibleConfig) {
                                needNewBitmap = false;
                            }
                        }

                        if (needNewBitmap) {
                            // A new bitmap is sized from maskSize, and its canvas is created and
                            // stored with it so the two are replaced together.
                            mask = MotionSchemeSpecs.c((int) (maskSize >> 32), (int) (maskSize & 0xFFFFFFFFL), bitmapConfig);
                            cache.a = mask;
                            canvas = ComposeStatics.c(mask);
                            cache.b = canvas;
                        }

                        // The ll draw scope is created on first use and then kept in the cache.
                        ll drawScope = cache.c;
                        if (drawScope == null) {
                            drawScope = new ll();
                            cache.c = drawScope;
                        }

                        vd vdScope = drawScope.f;
                        kl optimizeParams = drawScope.e;

                        long size = StringResourceHelpers.L(maskSize);
                        ts0 layoutDirection = cacheScope.e.getLayoutDirection();
                        // The density, layout direction, canvas and size in drawScope.e are saved
                        // here and swapped for this mask draw. They are put back after canvas.i(),
                        // so the shared scope holds its earlier values once this call ends.
                        d00 prevDensity = optimizeParams.a;
                        ts0 prevLayoutDirection = optimizeParams.b;
                        il prevCanvas = optimizeParams.c;
                        long prevSize = optimizeParams.d;
                        optimizeParams.a = cacheScope;
                        optimizeParams.b = layoutDirection;
                        optimizeParams.c = canvas;
                        optimizeParams.d = size;

                        // Between canvas.l() and canvas.i(), x50.A is first drawn with wn.b over
                        // the full size. Drawing is then offset by (-rectLeft, -rectTop), and the
                        // finally block reverses that offset.
                        canvas.l();
                        x50.A(drawScope, wn.b, 0L, size, 0f, 58);
                        ((fu2) vdScope.b).x(-rectLeft, -rectTop);

                        try {
                            // The outline is drawn first with an oc2 stroke whose width is
                            // maxDimension, twice the border width.
                            x50.G0(drawScope, outlineRound.d, imageShader, 0f, new oc2(maxDimension, 0f, 0, 0, 30), null, 52);

                            // The scale factors are (w+1)/w and (h+1)/h of the draw scope size, so
                            // a 10x20 scope gives 1.1 and 1.05. They apply around drawScope.U() to
                            // the clip-path draw only.
                            float maskScaleX = (Float.intBitsToFloat((int) (drawScope.d() >> 32)) + 1f) / Float.intBitsToFloat((int) (drawScope.d() >> 32));
                            float maskScaleY = (Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL)) + 1f) / Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL));
                            long center = drawScope.U();
                            long mPrevPixelVibrance = vdScope.m();

                            // The l() and i() pair, together with restoring the value read from
                            // m() through w, sits in finally. The scale therefore ends with this
                            // draw even if the draw throws.
                            vdScope.g().l();
                            try {
                                ((fu2) vdScope.b).s(maskScaleX, maskScaleY, center);
                                x50.G0(drawScope, clipPath, imageShader, 0f, null, null, 28);
                            } finally {
                                vdScope.g().i();
                                vdScope.w(mPrevPixelVibrance);
                            }
                        } finally {
                            ((fu2) vdScope.b).x(-(-rectLeft), -(-rectTop));
                        }
                        canvas.i();

                        optimizeParams.a = prevDensity;
                        optimizeParams.b = prevLayoutDirection;
                        optimizeParams.c = prevCanvas;
                        optimizeParams.d = prevSize;

                        // The finished bitmap is prepared with prepareToDraw and passed through
                        // bitmapRef.e to the yh block, together with bounds, maskSize and
                        // colorFilter.
                        mask.a.prepareToDraw();
                        bitmapRef.e = mask;

                        return cacheScope.a(new yh(bounds, bitmapRef, maskSize, colorFilter));
                    }
                } else if (outline instanceof cg1) {
                    qa2 imageShader3 = border.w;

                    rw1 imageShader4 = ((cg1) outline).d;
                    // A rounded rect that ScreenHelpers.N accepts is drawn with the stroke-based xh block and
                    // skips building paths.
                    if (ScreenHelpers.N(imageShader4)) {
                        long topRight = imageShader4.e;
                        // The xh block receives the full width as its stroke, plus the half-width
                        // offset and the shrunk size computed earlier.
                        oc2 stroke = new oc2(exactBorderSize, 0.0f, 0, 0, 30);
                        return cacheScope.a(new xh(useImageShader, imageShader3, topRight, tmpBorderSize2, exactBorderSize, borderStroke, borderSize, stroke));
                    }

                    // The cached path is reused, reset and refilled with the outer rounded rect
                    // before any inner cut-out is combined with it.
                    if (border.u == null) {
                        border.u = new sh();
                    }
                    sh pathCache = border.u;

                    q8 imageShader5 = pathCache.d;
                    if (imageShader5 == null) {
                        imageShader5 = s8.a();
                        pathCache.d = imageShader5;
                    }
                    imageShader5.h();
                    q8.c(imageShader5, imageShader4);
                    // Unless the border fills the shape, an inner rounded rect inset by the full
                    // width is combined with the outer path; ScreenShortcuts.A derives each inner corner from
                    // the width and the outer radius.
                    if (!useImageShader) {
                        q8 imageShader6 = s8.a();
                        float left2 = exactBorderSize;
                        float top2 = exactBorderSize;
                        // Inner right and bottom are b() and a() minus the width; if b() is 100,
                        // a() is 40 and the width is 3, the inner rect spans 3 to 97 by 3 to 37.
                        float right2 = imageShader4.b() - exactBorderSize;
                        float bottom2 = imageShader4.a() - exactBorderSize;

                        long topLeftCornerRadius = imageShader4.e;
                        long topRightCornerRadius = imageShader4.f;
                        long bottomRightCornerRadius = imageShader4.h;
                        long bottomLeftCornerRadius = imageShader4.g;
                        long leftRightRadius = ScreenShortcuts.A(exactBorderSize, topLeftCornerRadius);
                        long rightLeftRadius = ScreenShortcuts.A(exactBorderSize, topRightCornerRadius);
                        long bottomRightTopLeftRadius = ScreenShortcuts.A(exactBorderSize, bottomRightCornerRadius);
                        long bottomLeftBottomRightRadius = ScreenShortcuts.A(exactBorderSize, bottomLeftCornerRadius);

                        // The derived radii are passed in the order of their source fields e, f, g
                        // and h.
                        q8.c(imageShader6, new rw1(left2, top2, right2, bottom2, leftRightRadius, rightLeftRadius, bottomLeftBottomRightRadius, bottomRightTopLeftRadius));

                        // g with op 0 combines the inner path into the outer one in place. The
                        // inner path is created on every call and is not cached.
                        imageShader5.g(imageShader5, imageShader6, 0);
                    }
                    n colorAction = new n(imageShader5, 6, imageShader3);
                    return cacheScope.a(colorAction);
                } else if (outline instanceof bg1) {
                    qa2 imageShader7 = border.w;
                    // In filling mode the draw starts at 0, covers the full size and uses da0.a.
                    // Otherwise an oc2 stroke of the full width starts at the half-width offset
                    // over the shrunk size, so width 3 on 100x40 starts at (1.5, 1.5) and covers
                    // 97x37.
                    long topLeft = useImageShader ? 0 : borderStroke;
                    long size = useImageShader ? cacheScope.e.d() : borderSize;
                    y50 style = useImageShader ? da0.a : new oc2(exactBorderSize, 0.0f, 0, 0, 30);
                    return cacheScope.a(new th(imageShader7, topLeft, size, style));
                } else {
                    he.l();
                    return null;
                }
            }
            case 13: {
                Object it = arg;
                CancellationSignal cancellationSignal = (CancellationSignal) payload;
                // Only a non-null Throwable cancels the signal; a null argument leaves it
                // untouched.
                if (((Throwable) it) != null) {
                    cancellationSignal.cancel();
                }
                return unit;
            }
            case 14: {
                ir owner = (ir) payload;
                t9 result = owner.x;
                // The t9 is built from owner.a on first use and stored in owner.x, so later calls
                // return that same instance.
                if (result == null) {
                    View view = owner.a;
                    result = new t9(view);
                    owner.x = result;
                }
                return result;
            }
            case 15: {
                ou state = (ou) arg;
                // When the q52 payload equals GRANTED, the copy gets nu.UNAVAILABLE and a true
                // flag. Otherwise gv.f supplies the value and the flag is false. The payload
                // itself is also stored in the copy.
                return ou.a(state, false, ((q52) payload) == q52.GRANTED ? nu.UNAVAILABLE : gv.f(((q52) payload)), null, false, false, null, null, false, 0, null, false, false, false, ((q52) payload) == q52.GRANTED, (q52) payload, null, null, null, false, false, false, false, false, false, null, 0.0f, null, null, null, null, null, null, null, null, -8413187, 7);
            }
            case 16: {
                Object floatValue = (Float) arg;
                eo2 owner = (eo2) payload;
                // Adds the argument to the current value read through c.g() and passes the sum to
                // b, so 10 with -2.5 becomes 7.5.
                float n = ((Number) floatValue).floatValue();
                ul2 mediaQueueHostUiController = owner.r.a;
                mediaQueueHostUiController.b(mediaQueueHostUiController.c.g() + n);
                return unit;
            }
            case 17: {
                Object coordinates = arg;
                fu2 traversalContext = (fu2) payload;
                f40 node = (f40) coordinates;
                // A node whose e.r is false has its whole subtree skipped, and its t and s fields
                // are left as they are.
                if (!node.e.r) {
                    return rn2.SkipSubtreeAndContinueTraversal;
                }
                rn2 result = rn2.ContinueTraversal;

                // A non-null t is first checked by a new dispatcher of this same case. nc2.j runs
                // over it with that block only when the check itself returns ContinueTraversal.
                f40 prefocusedChild = node.t;
                if (prefocusedChild != null) {
                    FunctionDispatcher prefocusedChildInSubtreeBlock = new FunctionDispatcher(17, traversalContext);
                    if (prefocusedChildInSubtreeBlock.i(prefocusedChild) == result) {
                        nc2.j(prefocusedChild, prefocusedChildInSubtreeBlock);
                    }
                }
                // t and s are cleared for every node that passes the e.r check, whether or not it
                // had a t.
                node.t = null;
                node.s = null;
                return result;
            }
            case 18: {
                Object it = arg;
                o01 callback = (o01) payload;
                // The argument is ignored; the callback's a() runs on every call.
                callback.a();
                return unit;
            }
            case 19: {
                Object candidate = arg;
                mi predicate = (mi) payload;
                // Only l50 candidates are tested with the predicate; every other candidate passes
                // as true.
                if (candidate instanceof l50) {
                    return ((Boolean) predicate.i(candidate)).booleanValue();
                }
                return true;
            }
            case 20: {
                EditCommandAlias current = (EditCommandAlias) payload;
                EditCommandAlias command = (EditCommandAlias) arg;
                // The command that is the same object as the payload gets " > ", and every other
                // command gets three spaces so the lines align. For example, the current zo
                // command with an a.f of length 2 and b of 1 prints " >
                // CommitTextCommand(text.length=2, newCursorPosition=1)".
                String header = (current == command) ? " > " : "   ";
                String description;
                if (command instanceof zo) {
                    // Commit and composing commands report only the length of a.f, never its
                    // characters.
                    description = "CommitTextCommand(text.length=" + ((zo) command).a.f.length() + ", newCursorPosition=" + ((zo) command).b + ")";
                } else if (command instanceof p62) {
                    description = "SetComposingTextCommand(text.length=" + ((p62) command).a.f.length() + ", newCursorPosition=" + ((p62) command).b + ")";
                } else if (command instanceof o62) {
                    description = ((o62) command).toString();
                } else if (command instanceof yz) {
                    description = ((yz) command).toString();
                } else if (command instanceof zz) {
                    description = ((zz) command).toString();
                } else if (command instanceof q62) {
                    description = ((q62) command).toString();
                } else if (command instanceof ha0) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof xz) {
                    description = "DeleteAllCommand()";
                } else {
                    // An unrecognised type falls back to its simple class name from
                    // ClassReference, or to a placeholder when that name is null.
                    String simpleName = ClassReference.a(command.getClass()).c();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return header.concat(description);
            }
            case 21: {
                c91 listeners = (c91) payload;
                yj1 event = (yj1) arg;
                // Calls b() on each of the first g elements of the array; the event argument is
                // not read.
                Object[] elements = listeners.e;
                int count = listeners.g;
                for (int index = 0; index < count; index++) {
                    ((e31) elements[index]).b();
                }
                return unit;
            }
            case 22: {
                wc0 resolver = (wc0) payload;
                ro2 request = (ro2) arg;
                // The request is copied with its first field set to null and the other four kept.
                // Only the e field of the resolved result is returned.
                ro2 result = new ro2(null, request.b, request.c, request.d, request.e);
                return resolver.a(result).e;
            }
            case 23: {
                u42 continuation = (ak) payload;
                // compareAndSet lets only the first call that finds yf0.b false resume the
                // continuation with unit. Any later call through this case finds the flag already
                // set and does nothing.
                if (yf0.b.compareAndSet(false, true)) {
                    continuation.s(unit);
                }
                return unit;
            }
            case 24: {
                hg0 layer = (hg0) payload;
                // Takes the canvas from the argument's E().g() and runs the layer's h block with
                // it and E().c. A null block draws nothing.
                il canvas = ((x50) arg).E().g();
                ShrunkSuspendFunction2 drawBlock = layer.h;
                if (drawBlock != null) {
                    drawBlock.h(canvas, (eg0) ((x50) arg).E().c);
                }
                return unit;
            }
            case 25: {
                og0 owner = (og0) payload;
                ds2 state = (ds2) arg;
                // owner.g runs before the callback, and the callback is skipped when i is null.
                owner.g(state);
                ShrunkLambdaFunction callback = owner.i;
                if (callback != null) {
                    callback.i(state);
                }
                return unit;
            }
            case 26: {
                nk0 viewModel = (nk0) payload;
                Uri uri = (Uri) arg;
                // A null Uri returns at once without touching any state.
                if (uri == null)
                    return unit;

                mb2 ruleListExportImportState = viewModel.e;
                // The import continues only while c() on the current lk0 state is true.
                if (!((lk0) ruleListExportImportState.getValue()).c())
                    return unit;

                boolean updatehostlistimportstateResult;
                // Copies the latest value with one flag set to true and retries until h accepts
                // the old and new pair. An update made between the read and the write therefore
                // forces another pass instead of being overwritten.
                do {
                    Object oldValue = ruleListExportImportState.getValue();
                    lk0 updateImportStateReference = (lk0) oldValue;
                    lk0 newValue = lk0.a(updateImportStateReference, null, 0, 0, false, false, false, null, true, null, 127);
                    updatehostlistimportstateResult = ruleListExportImportState.h(oldValue, newValue);
                } while (!updatehostlistimportstateResult);

                // b.c records the result key before CardAndTooltipHelpers.N is given an o block
                // tagged 23 that holds the view model and the Uri.
                viewModel.b.c("hostlists_import_result");

                CardAndTooltipHelpers.N(ProgressOverlayUtils.A(viewModel), null, null, new o(viewModel, uri, null, 23), 3);
                return unit;
            }
            case 27: {
                String text = (String) arg;
                el0 editor = (el0) payload;
                // A null editor payload makes this a no-op.
                if (editor == null)
                    return unit;

                mb2 editorState = editor.h;
                // Text is processed only while b() on the editor state is true.
                if (!((bl0) editorState.getValue()).b())
                    return unit;

                jp2 unit1;
                // Text rejected by ScreenHelpers.H reports TOO_LARGE and is neither saved nor put into state.
                if (!ScreenHelpers.H(text)) {
                    editor.g(pk0.TOO_LARGE);
                    unit1 = unit;
                } else {
                    // Accepted text is saved under the draft key before the state is updated.
                    editor.f("hosts_editor_draft", text);

                    boolean clearError;
                    Object current;
                    bl0 state;
                    // The loop retries until h accepts a copy holding the new text and a flag that
                    // is true when the text differs from editor.f. An error that the switch map
                    // sends to 1, 2 or 3 is cleared together with field g; any other error, or
                    // none, is kept.
                    do {
                        current = editorState.getValue();
                        state = (bl0) current;
                        pk0 error = state.f;
                        int mapped = error == null ? -1 : cl0.$SwitchMap$unnamed$pk0[error.ordinal()];
                        clearError = mapped == 1 || mapped == 2 || mapped == 3;
                    } while (!editorState.h(current, bl0.a(state, text, null, false, !text.equals(editor.f), clearError ? null : state.f, clearError ? null : state.g, 14)));

                    unit1 = jp2.a;
                }
                return unit1;
            }
            case 28: {
                so0 manager = (so0) payload;
                dd1 session = (dd1) arg;
                us1 connection = session.b;
                // The connection is closed and detached before the session is removed, so a
                // repeated call finds b null and skips closing.
                if (connection != null) {
                    connection.closeConnection();
                    session.b = null;
                }

                c91 sessions = manager.d;
                Object[] contentList = sessions.e;
                int size = sessions.g;
                int index = -1;
                // Only the first element matched by ModifierHelpers.p is removed; when nothing
                // matches, the list is unchanged.
                for (int position = 0; position < size; position++) {
                    Object target = contentList[position];
                    if (ModifierHelpers.p((ru2) target, session)) {
                        index = position;
                        break;
                    }
                }
                if (index >= 0) {
                    sessions.k(index);
                }
                // This check runs even when nothing was removed, so manager.b.a() also fires when
                // the list was already empty.
                if (sessions.g == 0) {
                    manager.b.a();
                }

                return unit;
            }
            default: {
                ou0 owner = (ou0) payload;
                // Any caseId outside 0 to 28 lands here; the argument is ignored and a new v2
                // tagged 8 wraps the payload.
                return new v2(8, owner);
            }
        }
    }
}
