/*
 * Flings the owner's configured state at the given speed through AnimationDriver.animate.
 */
package unnamed

class FloatAnimationRunner(private val owner: AnimationOwner) {
    suspend fun invoke(speed: Float) {
        val config = owner.flingConfig
        AnimationDriver.animate(config.state, speed, config.decaySpec, config.animationSpec)
    }
}
