/*
 * Composes tooltips. c builds the tooltip box: it turns a transition over the TipState's
 * visibility into a scale (0.8 to 1) and an alpha (0 to 1), then passes the animated tooltip and
 * an anchor that records its coordinates to CardAndTooltipHelpers.c. b is a plain text tooltip
 * that fills in theme defaults, adds a content description and draws through a, which lays the
 * container out through SurfaceAlias.a. d remembers one TipState. Each method first folds its
 * arguments into a changed word with one 3-bit slot per position, and ends by giving the
 * composer's restart scope a block that repeats the call.
 */
package unnamed;

public abstract class TooltipComposables {
    public static final PaddingValuesImpl a = new PaddingValuesImpl(8.0F, 4.0F, 8.0F, 4.0F);

    /**
     * Draws the container through SurfaceAlias.a with IconRowContent as its body. Slots 2, 7 and 8 hold constants
     * (null, 0 and 0), and each still gets its own slot in the changed word.
     */
    public static final void a(TooltipScope state, Modifier modifier, float arrowSize, ShapeSpec shape, long contentColor, long containerColor, ComposableLambdaHolder content, Composer composer, int changed) {
        composer.Y(-343758958);
        int dirty;
        // Slot k uses bits 3k+1 to 3k+3. When the caller left its low two bits 0, the slot gets 1
        // or 2 from a composer check; for example, slot 1 gets 16 (1<<4) or 32 (2<<4), and slot 9
        // gets 268435456 or 536870912.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(null) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.c(arrowSize) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(shape) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.e(contentColor) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.e(containerColor) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.c(0.0F) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.c(0.0F) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.h(content) ? 536870912 : 268435456;
        }
        // 0x12492493 keeps bit 0 and the low bit of each of the ten slots, and 306783378 is the
        // same mask without bit 0. N's second argument is therefore false only when bit 0 is clear
        // and every slot holds an odd value, such as the 1 written when a check returns false.
        if (composer.N(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            }
            composer.q();
            composer.W(-1719803223);
            composer.p(false);
            // IconRowContent captures arrowSize, contentColor and content for the surface body,
            // while shape and containerColor go to SurfaceAlias.a directly.
            ComposableLambdaHolder surfaceContent = ComposeStatics.t(-1573998995, new IconRowContent(arrowSize, contentColor, content), composer);
            // Moves slots 7 and 8 of this call to slots 4 and 5 of SurfaceAlias.a, and dirty >> 12 moves
            // containerColor from slot 6 to slot 2. 0xc00000 marks the remembered surfaceContent
            // static.
            int shifted = dirty >> 9;
            // Slots 0 and 1 of the word given to SurfaceAlias.a are left 0, because dirty's
            // modifier and shape slots are not copied into it.
            SurfaceAlias.a(modifier, shape, containerColor, 0L, 0.0F, 0.0F, null, surfaceContent, composer, 0xc00000 | dirty >> 12 & 0x380 | 0xe000 & shifted | shifted & 0x70000, 72);
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            // The restart block receives the caller's changed rather than dirty, so the slots
            // filled in above are worked out again on replay.
            scope.block = new ComposableContent2(state, modifier, arrowSize, shape, contentColor, containerColor, content, changed);
        }
    }

    /**
     * Plain text tooltip: it writes fixed values into several slots, resolves defaults, attaches
     * text as a content description and draws through a.
     */
    public static final void b(TooltipScope state, String text, Modifier modifier, float arrowSize, ShapeSpec shape, long contentColor, long containerColor, ComposableLambdaHolder content, Composer composer, int changed) {
        composer.Y(1931523930);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(text) ? 32 : 16;
        }
        // 0x6d80 puts 3 in slots 2, 3 and 4 (0x180, 0xc00, 0x6000) without a composer check; slots
        // 5 and 6 get 1 (0x10000, 0x80000) only when the caller left them 0.
        int dirty2 = dirty | 0x6d80;
        if ((changed & 0x30000) == 0) {
            dirty2 = 0x16d80 | dirty;
        }
        if ((changed & 0x180000) == 0) {
            dirty2 |= 0x80000;
        }
        // 0x36000000 puts 3 in slots 8 and 9, and slot 7 gets 1 (0x400000) only when the caller
        // left it 0.
        int dirty3 = 0x36000000 | ((changed & 0xc00000) == 0 ? dirty2 | 0x400000 : dirty2);
        ShapeSpec resolvedShape;
        Modifier resolvedModifier;
        // This is the same test as in a: N's second argument is false only when bit 0 is clear and
        // slots 0 to 9 all hold odd values.
        if (composer.N(dirty3 & 1, (0x12492493 & dirty3) != 306783378)) {
            composer.S();
            EmptyModifier empty = EmptyModifierAlias.a;
            int masked;
            int one;
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                masked = dirty3 & 0xfe00ffff;
                resolvedModifier = modifier;
                resolvedShape = shape;
                one = 1;
            } else {
                // This branch replaces the caller's arrowSize, shape, both colors and modifier
                // with TooltipSizeDefaults.a, theme lookups and EmptyModifierAlias.a; a and the
                // restart block then receive these reassigned values.
                arrowSize = TooltipSizeDefaults.a;
                resolvedShape = ThemeShapeLookup.a(ScreenShortcuts.z, composer);
                contentColor = ThemeColorLookup.e(ScreenShortcuts.A, composer);
                containerColor = ThemeColorLookup.e(ScreenShortcuts.y, composer);
                masked = dirty3 & 0xfe00ffff;
                one = 1;
                resolvedModifier = empty;
            }
            composer.q();
            // If slot 1 holds 2 (32), as written when composer.f(text) returns true, or the slot
            // is still EMPTY, the content description block is rebuilt for the current text.
            int textChanged = (masked & 0x70) != 32 ? 0 : one;
            Object semanticsBlock = composer.K();
            if (textChanged != 0 || semanticsBlock == ComposerSentinels.EMPTY) {
                semanticsBlock = new ContentDescriptionSemantics(text, 12);
                composer.g0(semanticsBlock);
            }
            Modifier tooltipModifier = SemanticsShortcuts.b(empty, false, (ShrunkLambdaFunction) semanticsBlock).c(resolvedModifier);
            int shifted = masked >> 3;
            // Shifting right by 3 moves each slot down one, so b's slots 3, 4, 8 and 9 land in a's
            // slots 2, 3, 7 and 8. Slot 0 passes unshifted through 0xe, a's slots 1 and 4 to 6
            // stay 0, and 0x30000000 puts 3 in a's content slot.
            a(state, tooltipModifier, arrowSize, resolvedShape, contentColor, containerColor, content, composer,
                    shifted & 0xe000000 | (masked & 0xe | shifted & 0x380 | shifted & 0x1c00 | 0x1c00000 & shifted) | 0x30000000);
        } else {
            composer.Q();
            resolvedModifier = modifier;
            resolvedShape = shape;
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            // The colors, arrowSize, resolvedModifier and resolvedShape hold whatever the branch
            // above chose, so a replay starts from the defaults whenever that branch ran.
            scope.block = new PlainTooltipRestart(state, text, resolvedModifier, arrowSize, resolvedShape, contentColor, containerColor, content, changed);
        }
    }

    public static final void c(TipPositioner positionProvider, ComposableLambdaHolder tooltip, TipState state, Modifier modifier, boolean focusable, ShrunkSuspendFunction2 content, Composer composer, int changed, int defaults) {
        composer.Y(-293753984);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(positionProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(tooltip) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 9 (0x200) of changed chooses between f and h for state, as bit 3 does for slot 0
            // in a and b.
            dirty |= ((changed & 0x200) == 0 ? composer.f(state) : composer.h(state)) ? 256 : 128;
        }
        // Bit 3 of defaults means modifier was omitted: its slot is marked static and EmptyModifierAlias.a is
        // used in its place.
        int modifierDefault = defaults & 8;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            resolvedModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.f(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        // 0xdb6000 is 0x6000 | 0x30000 | 0x180000 | 0xc00000, which puts 3 in slots 4 to 7 with no
        // composer check; content takes slot 8.
        int dirty2 = dirty | 0xdb6000;
        if ((0x6000000 & changed) == 0) {
            dirty2 |= composer.h(content) ? 67108864 : 33554432;
        }
        // Mask 0x2492493 covers bit 0 and the low bits of slots 0 to 8, and 38347922 is that mask
        // without bit 0, so N's second argument is false only when bit 0 is clear and all nine
        // slots are odd.
        if (composer.N(dirty2 & 1, (0x2492493 & dirty2) != 38347922)) {
            resolvedModifier = modifierDefault != 0 ? EmptyModifierAlias.a : resolvedModifier;
            // The transition runs over state.b, so moving its target through TipState.show or
            // dismiss drives the scale and alpha animations built below.
            Transition transition = AtomicHelper.R(state.b, "tooltip transition", composer, 48);
            Object anchorValue = composer.K();
            ShrunkLambdaFunction noObserver = null;
            Dispatcher empty = ComposerSentinels.EMPTY;
            // Each holder is created once per call site; ComposerSentinels.EMPTY marks a slot that has no stored
            // value yet.
            if (anchorValue == empty) {
                anchorValue = ScreenHelpers.R(null);
                composer.g0(anchorValue);
            }
            // TooltipAnchorContent writes the anchor's coordinates into this holder each time it
            // is placed; the holder is created from null.
            SnapshotMutableState anchorHolder = (SnapshotMutableState) anchorValue;
            Object scopeValue = composer.K();
            if (scopeValue == empty) {
                new FlagStateAction(anchorHolder, 24);
                scopeValue = new TooltipScope();
                composer.g0(scopeValue);
            }
            TooltipScope tooltipScope = (TooltipScope) scopeValue;
            ComposableLambdaHolder anchorContent = ComposeStatics.t(-23901870, new TooltipAnchorContent(anchorHolder, 10, content), composer);
            Object tooltipValue = composer.K();
            if (tooltipValue == empty) {
                tooltipValue = ScreenHelpers.R(null);
                composer.g0(tooltipValue);
            }
            SnapshotMutableState tooltipHolder = (SnapshotMutableState) tooltipValue;
            Object derivedValue = composer.K();
            if (derivedValue == empty) {
                // derived is built once from both holders and not re-keyed on them, since the
                // holders themselves persist in their slots.
                derivedValue = ScreenHelpers.B(new TooltipTransformOrigin(anchorHolder, 11, tooltipHolder));
                composer.g0(derivedValue);
            }
            ObservableState derived = (ObservableState) derivedValue;
            AnimationSpec spatialSpec = MotionSchemeSpecs.T(MotionSchemeKeyTokens.FastSpatial, composer);
            AnimationSpec effectsSpec = MotionSchemeSpecs.T(MotionSchemeKeyTokens.FastEffects, composer);
            TwoWayConverter converter = ModifierHelpers.B0;
            // While transition.g() is false, the current visibility is cached in a slot and read
            // again only when composer.f(transition) is true or the slot is EMPTY; while it is
            // true, the value is read from transitionState on every pass.
            boolean seeking = transition.g();
            MutableTransitionState transitionState = transition.a;
            Object currentValue;
            if (!seeking) {
                composer.W(1666573488);
                boolean transitionChanged = composer.f(transition);
                currentValue = composer.K();
                if (transitionChanged || currentValue == empty) {
                    // Read the current state without registering snapshot reads
                    ReadObserverState snapshot = UnobservedReads.F();
                    ShrunkLambdaFunction readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.e();
                    } else {
                        readObserver = null;
                    }
                    ReadObserverState previous = UnobservedReads.T(snapshot);
                    try {
                        currentValue = transitionState.f();
                    } finally {
                        UnobservedReads.W(snapshot, previous, readObserver);
                    }
                    composer.g0(currentValue);
                }
                composer.p(false);
            } else {
                composer.W(1666827533);
                composer.p(false);
                currentValue = transitionState.f();
            }
            boolean currentVisible = (Boolean) currentValue;
            composer.W(838300572);
            float one = 1.0F;
            // Scale runs between 0.8 when hidden and 1 when visible, so a tooltip that appears
            // animates from 0.8 to 1.
            float currentScale = currentVisible ? 1.0F : 0.8F;
            composer.p(false);
            Float boxedCurrentScale = currentScale;
            boolean scaleTargetChanged = composer.f(transition);
            Object scaleTargetValue = composer.K();
            if (scaleTargetChanged || scaleTargetValue == empty) {
                // The value of reading 0 is cast to Boolean as the target visibility, and that of
                // reading 1 to the TransitionSegment; readings 2 and 3 repeat these for alpha,
                // each in its own slot.
                scaleTargetValue = ScreenHelpers.B(new TooltipTransitionReading(0, transition));
                composer.g0(scaleTargetValue);
            }
            boolean targetVisible = (Boolean) ((ObservableState) scaleTargetValue).getValue();
            composer.W(838300572);
            float targetScale = targetVisible ? 1.0F : 0.8F;
            composer.p(false);
            Float boxedTargetScale = targetScale;
            boolean scaleSegmentChanged = composer.f(transition);
            Object scaleSegmentValue = composer.K();
            if (scaleSegmentChanged || scaleSegmentValue == empty) {
                scaleSegmentValue = ScreenHelpers.B(new TooltipTransitionReading(1, transition));
                composer.g0(scaleSegmentValue);
            }
            TransitionSegment scaleSegment = (TransitionSegment) ((ObservableState) scaleSegmentValue).getValue();
            composer.W(-1664496585);
            composer.p(false);
            // Scale animates with the FastSpatial spec, and alpha below uses FastEffects with the
            // same converter.
            TransitionAnimationState scaleAnimation = AtomicHelper.v(transition, boxedCurrentScale, boxedTargetScale, spatialSpec, converter, composer, 196608);
            Object alphaCurrentValue;
            if (!transition.g()) {
                composer.W(1666573488);
                boolean transitionChanged = composer.f(transition);
                alphaCurrentValue = composer.K();
                if (transitionChanged || alphaCurrentValue == empty) {
                    ReadObserverState snapshot = UnobservedReads.F();
                    ShrunkLambdaFunction readObserver = snapshot != null ? snapshot.e() : noObserver;
                    ReadObserverState previous = UnobservedReads.T(snapshot);
                    try {
                        alphaCurrentValue = transitionState.f();
                    } finally {
                        UnobservedReads.W(snapshot, previous, readObserver);
                    }
                    composer.g0(alphaCurrentValue);
                }
                composer.p(false);
            } else {
                composer.W(1666827533);
                composer.p(false);
                alphaCurrentValue = transitionState.f();
            }
            boolean alphaCurrentVisible = (Boolean) alphaCurrentValue;
            composer.W(-1903393104);
            // Alpha runs between 0 when hidden and 1 when visible, so the tooltip fades out
            // completely while its scale only shrinks to 0.8.
            float currentAlpha = alphaCurrentVisible ? 1.0F : 0.0F;
            composer.p(false);
            Float boxedCurrentAlpha = currentAlpha;
            boolean alphaTargetChanged = composer.f(transition);
            Object alphaTargetValue = composer.K();
            if (alphaTargetChanged || alphaTargetValue == empty) {
                alphaTargetValue = ScreenHelpers.B(new TooltipTransitionReading(2, transition));
                composer.g0(alphaTargetValue);
            }
            boolean alphaTargetVisible = (Boolean) ((ObservableState) alphaTargetValue).getValue();
            composer.W(-1903393104);
            float targetAlpha = !alphaTargetVisible ? 0.0F : one;
            composer.p(false);
            Float boxedTargetAlpha = targetAlpha;
            boolean alphaSegmentChanged = composer.f(transition);
            Object alphaSegmentValue = composer.K();
            if (alphaSegmentChanged || alphaSegmentValue == empty) {
                alphaSegmentValue = ScreenHelpers.B(new TooltipTransitionReading(3, transition));
                composer.g0(alphaSegmentValue);
            }
            TransitionSegment alphaSegment = (TransitionSegment) ((ObservableState) alphaSegmentValue).getValue();
            composer.W(-111222965);
            composer.p(false);
            TransitionAnimationState alphaAnimation = AtomicHelper.v(transition, boxedCurrentAlpha, boxedTargetAlpha, effectsSpec, converter, composer, 196608);
            // Slots 0 and 2 to 7 of dirty2 pass through in place. Slot 1 is fixed at 3 (0x30) for
            // the tooltip wrapper made here, and slot 8 is fixed at 3 (0x6000000). dirty2's own
            // content slot is not copied, since content reaches the callee inside anchorContent.
            CardAndTooltipHelpers.c(positionProvider, ComposeStatics.t(-527401546, new AnimatedTooltipContent(tooltipHolder, scaleAnimation, alphaAnimation, derived, tooltip, tooltipScope), composer), state, resolvedModifier, anchorContent, composer,
                    dirty2 & 0xe | 0x6000030 | dirty2 & 0x380 | dirty2 & 0x1c00 | 0xe000 & dirty2 | 0x70000 & dirty2 | 0x380000 & dirty2
                    | dirty2 & 0x1c00000);
            focusable = true;
        } else {
            composer.Q();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            // resolvedModifier is passed along with the unchanged defaults, so a replay that still
            // has bit 3 set swaps in EmptyModifierAlias.a again.
            scope.block = new TooltipBoxRestart(positionProvider, tooltip, state, resolvedModifier, focusable, content, changed, defaults);
        }
    }

    /**
     * Remembers one TipState per call site and rebuilds it only when composer.f reports TooltipDefaults.a as
     * changed.
     */
    public static final TipState d(Composer composer) {
        MutatorMutex shared = TooltipDefaults.a;
        // Using | rather than || makes both composer calls run every time, whatever composer.g
        // returns.
        boolean invalid = composer.g(false) | composer.f(shared);
        Object value = composer.K();
        if (invalid || value == ComposerSentinels.EMPTY) {
            // Every TipState made here shares TooltipDefaults.a, so showing one tooltip takes the
            // mutex from whichever tooltip holds it and dismisses that one.
            value = new TipState(shared);
            composer.g0(value);
        }
        return (TipState) value;
    }
}
