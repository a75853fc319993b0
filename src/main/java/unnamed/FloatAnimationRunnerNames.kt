package unnamed

// The names under which FloatAnimationRunner knows the owner of a fling and what it moves.

/** Owns a fling's settings; they are read again on every fling. */
interface AnimationOwner {
    val flingConfig: FlingConfig
}

/** A fling's settings: the state it moves, its decay and its animation spec. */
interface FlingConfig {
    val state: FlingState
    val decaySpec: DecaySpec
    val animationSpec: AnimationSpec
}

/** What a fling moves: animates from the velocity, with the decay and the animation spec. */
interface FlingState {
    suspend fun animate(velocity: Float, decaySpec: DecaySpec, animationSpec: AnimationSpec)
}

/** Runs a fling on its state (the compiled form of state.animate). */
object AnimationDriver {
    suspend fun animate(state: FlingState, velocity: Float, decaySpec: DecaySpec, animationSpec: AnimationSpec) =
        state.animate(velocity, decaySpec, animationSpec)
}
