/*
 * Provides two composable linear wavy progress bars. The determinate one remembers a semantics
 * lambda per contentState and passes the resolved look to a drawing modifier. The indeterminate
 * one drives four keyframe animations on one named transition and feeds readers of their values to
 * a different drawing modifier. Both resolve default colors, 4-unit strokes, gap and wavelength
 * when the default branch runs. Both hand the recompose scope a restart block carrying the
 * resolved values and the original changed flags.
 */
package unnamed;

public abstract class LinearWavyProgressIndicatorKt {
    /**
     * Both specs share the arguments 500 and 2 and differ only in easing.
     */
    public static final TweenSpec circularSpec = AnimationSpecBuilders.c0(500, 2, EasingConstants.d);
    public static final TweenSpec linearSpec = AnimationSpecBuilders.c0(500, 2, EasingConstants.a);

    public static final void DeterminateLinearWavyProgressIndicator(ActionFunction contentState, Modifier modifier, long bodyColor,
            long decoColor, Stroke bodyStroke, Stroke decoStroke, float gapSize, float stopSize, LambdaFunction easing, float wavelength,
            float waveSpeed, Composer composer, int changed) {
        composer.Y(2019304030);
        // Only contentState and easing are checked for change: contentState adds 4 or 2, easing
        // adds 0x4000000 or 0x2000000. The other parameters get fixed bits whatever their values.
        int dirty = changed | (composer.h(contentState) ? 4 : 2) | 0x492480 | (composer.h(easing) ? 67108864 : 33554432)
                | 0x10000000;
        Stroke resolvedBodyStroke;
        Stroke resolvedDecoStroke;
        // The skip path needs the masked bits to equal 0x12492492 with bit 0 clear; composer.N
        // decides.
        if (composer.N(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.S();
            int maskedDirty;
            // When bit 0 of changed is set and composer.x() is false the caller's values are kept;
            // otherwise the default branch below overwrites them.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                maskedDirty = dirty & 0x8e00007f;
                resolvedBodyStroke = bodyStroke;
                resolvedDecoStroke = decoStroke;
            } else {
                // defaults apply unless the caller supplied every value
                float defaultValue = LinearWavyProgressDefaults.a;
                // Colors come from the theme entries P and Q.
                bodyColor = ThemeColorLookup.e(EffectHelpers.P, composer);
                decoColor = ThemeColorLookup.e(EffectHelpers.Q, composer);
                LocalKey densityLocal = as.h;
                // Both stroke widths are 4 converted to pixels through the current density local.
                float bodyWidth = ((ScopeBase) composer.j(densityLocal)).toPx(4.0F);
                resolvedBodyStroke = new Stroke(bodyWidth, 0.0F, 1, 0, 26);
                float decoWidth = ((ScopeBase) composer.j(densityLocal)).toPx(4.0F);
                resolvedDecoStroke = new Stroke(decoWidth, 0.0F, 1, 0, 26);
                gapSize = LinearWavyProgressDefaults.f;
                stopSize = LinearWavyProgressDefaults.e;
                wavelength = LinearWavyProgressDefaults.a;
                maskedDirty = dirty & 0x8e00007f;
                // waveSpeed takes the same value as wavelength (defaults.a), while gapSize and
                // stopSize take their own defaults.
                waveSpeed = wavelength;
            }
            composer.q();
            Modifier base = modifier.c(IncreaseSemanticsBounds.a);
            // The contentState slot (mask 0xe) equals 4 only when the composer reported
            // contentState as changed.
            int progressChanged = (maskedDirty & 0xe) == 4 ? 1 : 0;
            Object cached = composer.K();
            if (progressChanged != 0 || cached == ComposerSentinels.EMPTY) {
                cached = new ProgressSemanticsLambda(contentState, 9);
                composer.g0(cached);
            }
            // Chain: semantics bound to the remembered lambda, then sizing from defaults d and c,
            // then w. The drawing modifier F receives contentState, easing and every resolved
            // value.
            ComposeShortcuts.c(composer, CardAndProgressDefaults.F(ProgressOverlayUtils.w(SizeModifierAliases.i(SemanticsShortcuts.b(base, true, (ShrunkLambdaFunction) cached), LinearWavyProgressDefaults.d, LinearWavyProgressDefaults.c)), contentState, easing,
                    bodyColor, decoColor, resolvedBodyStroke, resolvedDecoStroke, gapSize, stopSize, wavelength,
                    waveSpeed));
        } else {
            composer.Q();
            resolvedBodyStroke = bodyStroke;
            resolvedDecoStroke = decoStroke;
        }
        // The restart block gets the resolved colors and strokes but the original changed, so a
        // replay makes the same default decision again.
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.block = new AnimatedSpecLambda(contentState, modifier, bodyColor, decoColor, resolvedBodyStroke, resolvedDecoStroke,
                    gapSize, stopSize, easing, wavelength, waveSpeed, changed);
        }
    }

    public static final void LinearWavyProgressIndicator(Modifier modifier, long bodyColor, long decoColor, Stroke bodyStroke,
            Stroke decoStroke, float gapSize, float amplitude, float wavelength, float waveSpeed, Composer composer,
            int changed) {
        // Every keyframe set runs from start (0) to end (1).
        Float start = 0.0F;
        Float end = 1.0F;
        composer.Y(-2070567281);
        // Only modifier and amplitude are checked for change: modifier adds 4 or 2, amplitude adds
        // 0x100000 or 0x80000.
        int dirty = changed | (composer.f(modifier) ? 4 : 2) | 0x12490 | (composer.c(amplitude) ? 1048576 : 524288)
                | 0x2400000;
        Stroke resolvedBodyStroke;
        Stroke resolvedDecoStroke;
        if (composer.N(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                resolvedBodyStroke = bodyStroke;
                resolvedDecoStroke = decoStroke;
            } else {
                // defaults apply unless the caller supplied every value
                float defaultValue = LinearWavyProgressDefaults.a;
                bodyColor = ThemeColorLookup.e(EffectHelpers.P, composer);
                decoColor = ThemeColorLookup.e(EffectHelpers.Q, composer);
                LocalKey densityLocal = as.h;
                float bodyWidth = ((ScopeBase) composer.j(densityLocal)).toPx(4.0F);
                resolvedBodyStroke = new Stroke(bodyWidth, 0.0F, 1, 0, 26);
                float decoWidth = ((ScopeBase) composer.j(densityLocal)).toPx(4.0F);
                resolvedDecoStroke = new Stroke(decoWidth, 0.0F, 1, 0, 26);
                gapSize = LinearWavyProgressDefaults.f;
                // Here the default wavelength is defaults.b, not defaults.a as in the determinate
                // version, and amplitude has no default.
                wavelength = LinearWavyProgressDefaults.b;
                waveSpeed = wavelength;
            }
            composer.q();
            // All four animations hang off this one transition.
            TransitionGroup transition = StreamAndAnimationUtils.O("LinearWavyProgressIndicatorProgress", composer, 0);
            Easing defaultEasing = StandardEasingAlias.a;
            KeyframesConfig firstHeadFrames = new KeyframesConfig();
            // Each set spans 1750. First head moves from 0 to 1 between 0 and 1000, first tail
            // between 250 and 1250, second head between 650 and 1500, second tail between 900 and
            // 1750.
            firstHeadFrames.durationMillis = 1750;
            // The easing set on the first start keyframe is kept as keyframeEasing and reused for
            // the other three start keyframes.
            Easing keyframeEasing = (Easing) (firstHeadFrames.a(start, 0).easing = StandardEasingAlias.a);
            firstHeadFrames.a(end, 1000);
            TransitionAnimation firstHead = StreamAndAnimationUtils.j(transition, 0.0F, 1.0F, AnimationSpecBuilders.L(new KeyframesSpec(firstHeadFrames), null, 6),
                    "LinearWavyProgressIndicatorFirstHead", composer, 29112, 0);
            KeyframesConfig firstTailFrames = new KeyframesConfig();
            firstTailFrames.durationMillis = 1750;
            firstTailFrames.a(start, 250).easing = keyframeEasing;
            firstTailFrames.a(end, 1250);
            TransitionAnimation firstTail = StreamAndAnimationUtils.j(transition, 0.0F, 1.0F, AnimationSpecBuilders.L(new KeyframesSpec(firstTailFrames), null, 6),
                    "LinearWavyProgressIndicatorFirstTail", composer, 29112, 0);
            KeyframesConfig secondHeadFrames = new KeyframesConfig();
            secondHeadFrames.durationMillis = 1750;
            secondHeadFrames.a(start, 650).easing = keyframeEasing;
            secondHeadFrames.a(end, 1500);
            TransitionAnimation secondHead = StreamAndAnimationUtils.j(transition, 0.0F, 1.0F, AnimationSpecBuilders.L(new KeyframesSpec(secondHeadFrames), null, 6),
                    "LinearWavyProgressIndicatorSecondHead", composer, 29112, 0);
            KeyframesConfig secondTailFrames = new KeyframesConfig();
            secondTailFrames.durationMillis = 1750;
            secondTailFrames.a(start, 900).easing = keyframeEasing;
            secondTailFrames.a(end, 1750);
            TransitionAnimation secondTail = StreamAndAnimationUtils.j(transition, 0.0F, 1.0F, AnimationSpecBuilders.L(new KeyframesSpec(secondTailFrames), null, 6),
                    "LinearWavyProgressIndicatorSecondTail", composer, 29112, 0);
            Modifier base = ProgressOverlayUtils.w(SizeModifierAliases.i(SemanticsShortcuts.b(modifier.c(IncreaseSemanticsBounds.a), true, new IndeterminateProgressSemantics(19)), LinearWavyProgressDefaults.d, LinearWavyProgressDefaults.c));
            boolean firstHeadChanged = composer.f(firstHead);
            Object firstHeadCached = composer.K();
            Dispatcher empty = ComposerSentinels.EMPTY;
            // Each reader is remembered per animation object and rebuilt only when that object
            // changes or nothing is stored yet.
            if (firstHeadChanged || firstHeadCached == empty) {
                firstHeadCached = new AnimationValueReader(firstHead, 11);
                composer.g0(firstHeadCached);
            }
            ActionFunction firstHeadFraction = (ActionFunction) firstHeadCached;
            boolean firstTailChanged = composer.f(firstTail);
            Object firstTailCached = composer.K();
            if (firstTailChanged || firstTailCached == empty) {
                firstTailCached = new AnimationValueReader(firstTail, 12);
                composer.g0(firstTailCached);
            }
            ActionFunction firstTailFraction = (ActionFunction) firstTailCached;
            boolean secondHeadChanged = composer.f(secondHead);
            Object secondHeadCached = composer.K();
            if (secondHeadChanged || secondHeadCached == empty) {
                secondHeadCached = new AnimationValueReader(secondHead, 13);
                composer.g0(secondHeadCached);
            }
            ActionFunction secondHeadFraction = (ActionFunction) secondHeadCached;
            boolean secondTailChanged = composer.f(secondTail);
            Object secondTailCached = composer.K();
            if (secondTailChanged || secondTailCached == empty) {
                secondTailCached = new AnimationValueReader(secondTail, 14);
                composer.g0(secondTailCached);
            }
            ActionFunction secondTailFraction = (ActionFunction) secondTailCached;
            float clampedAmplitude;
            // Amplitude is clamped to 0..1: -0.2 becomes 0, 1.5 becomes 1, and 0.3 stays 0.3.
            if (amplitude < 0.0F) {
                clampedAmplitude = 0.0F;
            } else {
                clampedAmplitude = amplitude;
            }
            if (clampedAmplitude > 1.0F) {
                clampedAmplitude = 1.0F;
            }
            ComposeShortcuts.c(composer, CardAndProgressDefaults.E(base, firstHeadFraction, firstTailFraction, secondHeadFraction, secondTailFraction,
                    bodyColor, decoColor, resolvedBodyStroke, resolvedDecoStroke, gapSize, clampedAmplitude, wavelength,
                    waveSpeed));
        } else {
            composer.Q();
            resolvedBodyStroke = bodyStroke;
            resolvedDecoStroke = decoStroke;
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            // The restart block keeps the raw amplitude, so clamping is applied again on replay.
            scope.block = new LinearWavyProgressRestart(modifier, bodyColor, decoColor, resolvedBodyStroke, resolvedDecoStroke, gapSize, amplitude,
                    wavelength, waveSpeed, changed);
        }
    }
}
