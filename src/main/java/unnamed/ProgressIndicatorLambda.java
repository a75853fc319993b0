/*
 * Captures the arguments of one TextFields.textField call and replays them as a two-argument
 * function that takes a Composer and an Integer. invoke passes the sixteen stored values on
 * unchanged, then the composer and two flag words built from changedBits and defaultBits. The
 * incoming Integer is not used to build the flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final TextFieldValue contentSource;
    public final LambdaFunction easing;
    public final Modifier alignment;
    public final TypeStyle sizeSpec;
    public final LambdaFunction colorSpec;
    public final LambdaFunction fadeEasing;
    public final InteractionSourceHolder shape;
    public final SolidColor styleSpec;
    public final boolean isEnabled;
    public final int minLines;
    public final int maxLines;
    public final ImeAction dimensions;
    public final LambdaFunction typography;
    public final boolean isVisible;
    public final boolean isInteractive;
    public final SlotContent onClick;
    /**
     * Flag word from the original call; invoke sets its lowest bit before mixing.
     */
    public final int changedBits;
    /**
     * Second flag word from the original call, mixed as it is.
     */
    public final int defaultBits;

    public ProgressIndicatorLambda(TextFieldValue textFieldValue, LambdaFunction lambdaFunction, Modifier alignment, TypeStyle sizeSpec, LambdaFunction colorSpec, LambdaFunction lambdaFunction2, InteractionSourceHolder shape, SolidColor styleSpec, boolean z, int i, int i2, ImeAction dimensions, LambdaFunction typography, boolean z2, boolean z3, SlotContent request, int i3, int i4) {
        this.contentSource = textFieldValue;
        this.easing = lambdaFunction;
        this.alignment = alignment;
        this.sizeSpec = sizeSpec;
        this.colorSpec = colorSpec;
        this.fadeEasing = lambdaFunction2;
        this.shape = shape;
        this.styleSpec = styleSpec;
        this.isEnabled = z;
        this.minLines = i;
        this.maxLines = i2;
        this.dimensions = dimensions;
        this.typography = typography;
        this.isVisible = z2;
        this.isInteractive = z3;
        this.onClick = request;
        this.changedBits = i3;
        this.defaultBits = i4;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing with 1 turns the lowest bit on whatever changedBits held; for example, changedBits
        // 6 is mixed as 7, while defaultBits 6 stays 6.
        int iMixBits = UiHelpers.mixBits(this.changedBits | 1);
        int iMixBits2 = UiHelpers.mixBits(this.defaultBits);
        TextFields.textField(this.contentSource, this.easing, this.alignment, this.sizeSpec, this.colorSpec, this.fadeEasing, this.shape, this.styleSpec, this.isEnabled, this.minLines, this.maxLines, this.dimensions, this.typography, this.isVisible, this.isInteractive, this.onClick, composer, iMixBits, iMixBits2);
        return Unit.INSTANCE;
    }
}
