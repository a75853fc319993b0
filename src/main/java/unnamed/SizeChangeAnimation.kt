/*
 * Moves a Dp Animatable to a target value, either snapping or animating with an elevation spec. It
 * snaps when animation is off or no spec applies. When specStrategy is set, that interaction picks
 * the spec. Otherwise an interaction is inferred from the current value and picks an outgoing
 * spec.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

class SizeChangeAnimation(
    private val currentAnimatable: Animatable<Dp, *>,
    private val targetValue: Float,
    private val animate: Boolean,
    private val thresholds: SizeConfig,
    private val specStrategy: Interaction?
) {
    suspend fun invoke() {
        // Returning early avoids restarting an Animatable that is already at the target.
        if (currentAnimatable.value == Dp(targetValue)) {
            return
        }
        if (!animate) {
            currentAnimatable.snapTo(targetValue = Dp(targetValue))
            return
        }
        val currentDpValue = currentAnimatable.value
        // interaction that the current value most likely came from
        val lastInteraction: Interaction? = when {
            // A current value of 0 dp maps to a press and one equal to thresholds.threshold to a
            // hover; any other value gives null and a snap.
            currentDpValue == Dp(0.0f) -> PressInteraction.Press(Offset.Zero)
            currentDpValue == thresholds.threshold -> HoverInteraction.Enter()
            currentDpValue == Dp(0.0f) -> FocusInteraction.Focus()
            else -> null
        }
        // A non-null specStrategy decides alone: press, drag start, hover enter or focus gets
        // ElevationSpecs.incoming, any other interaction snaps, and lastInteraction is ignored.
        val spec = if (specStrategy != null) {
            if (specStrategy is PressInteraction.Press || specStrategy is DragInteraction.Start ||
                specStrategy is HoverInteraction.Enter || specStrategy is FocusInteraction.Focus
            ) {
                ElevationSpecs.incoming
            } else {
                null
            }
        } else if (lastInteraction != null) {
            // A value at the threshold, for example, maps to HoverInteraction.Enter and animates
            // with hoverOutgoing.
            when (lastInteraction) {
                is PressInteraction.Press, is DragInteraction.Start -> ElevationSpecs.outgoing
                is HoverInteraction.Enter -> ElevationSpecs.hoverOutgoing
                is FocusInteraction.Focus -> ElevationSpecs.outgoing
                else -> null
            }
        } else {
            null
        }
        if (spec != null) {
            currentAnimatable.animateTo(
                targetValue = Dp(targetValue),
                animationSpec = spec
            )
        } else {
            currentAnimatable.snapTo(targetValue = Dp(targetValue))
        }
    }
}
