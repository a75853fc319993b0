/*
 * Captures every argument of one UiFunctions.button call so the button can be emitted later
 * through the SuspendFunction2 interface. invoke supplies the composer it receives and a mask
 * built from flags; the incoming mask is only cast.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeActionFunction implements SuspendFunction2 {
    public final ActionFunction content;
    public final Modifier style;
    public final boolean enabled;
    public final ButtonColorSet colors;
    public final ShapeSpec shape;
    public final FloatProvider interaction;
    public final SlotContent contentPadding;
    public final int flags;
    public final int changedBits;

    public ComposeActionFunction(ActionFunction content, Modifier style, boolean enabled, ButtonColorSet colors, ShapeSpec shape, FloatProvider interaction, SlotContent contentPadding, int flags, int changedBits) {
        this.content = content;
        this.style = style;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.interaction = interaction;
        this.contentPadding = contentPadding;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object composerArg, Object flagBits) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagBits).getClass();
        // Bit 0 is forced on before mixing, so flags of 0 gives mixBits(1); changedBits is
        // forwarded unchanged as the last argument.
        int changedBits2 = this.flags | 1;
        int $changed = UiHelpers.mixBits(changedBits2);
        UiFunctions.button(this.content, this.style, this.enabled, this.colors, this.shape, this.interaction, this.contentPadding, composer, $changed, this.changedBits);
        return Unit.INSTANCE;
    }
}
