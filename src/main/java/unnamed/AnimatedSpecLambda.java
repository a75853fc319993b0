/*
 * Captures the arguments of one DeterminateLinearWavyProgressIndicator call, so the call can be
 * replayed later as a two-argument function that receives a Composer and an Integer. Each invoke
 * passes the eleven stored values on unchanged, followed by the composer and a flags value built
 * from a fixed constant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedSpecLambda implements Function2 {
    public final ActionFunction contentState;
    public final Modifier alignment;
    public final long startOffset;
    public final long endOffset;
    public final Stroke startColor;
    public final Stroke endColor;
    public final float startFraction;
    public final float endFraction;
    public final LambdaFunction easing;
    public final float minSize;
    public final float maxSize;

    public AnimatedSpecLambda(ActionFunction rollbackNotifier, Modifier alignment, long j, long j2, Stroke color, Stroke color2, float f, float f2, LambdaFunction lambdaFunction, float f3, float f4, int i) {
        this.contentState = rollbackNotifier;
        this.alignment = alignment;
        this.startOffset = j;
        this.endOffset = j2;
        this.startColor = color;
        this.endColor = color2;
        this.startFraction = f;
        this.endFraction = f2;
        this.easing = lambdaFunction;
        this.minSize = f3;
        this.maxSize = f4;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on do not depend on the incoming Integer; they are always
        // UiHelpers.mixBits(49).
        int iMixBits = UiHelpers.mixBits(49);
        LinearWavyProgressIndicatorKt.DeterminateLinearWavyProgressIndicator(this.contentState, this.alignment, this.startOffset, this.endOffset, this.startColor, this.endColor, this.startFraction, this.endFraction, this.easing, this.minSize, this.maxSize, composer, iMixBits);
        // The call works only through its effect on the composer, so the function just returns
        // Unit.
        return Unit.INSTANCE;
    }
}
