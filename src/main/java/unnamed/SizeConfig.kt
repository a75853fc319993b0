package unnamed

import androidx.compose.ui.unit.Dp

/** The resting heights of an elevated component that its elevation animation reads: threshold is the hovered one. */
class SizeConfig(val threshold: Dp)
