package androidx.compose.animation.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.AnimationClock
import unnamed.AnimationSpec
import unnamed.AnimationVector
import unnamed.MutableState
import unnamed.SnapshotStates
import unnamed.SpringSpec
import unnamed.TargetAnimation
import unnamed.TwoWayConverter

/**
 * A value that animates towards targets on the frame clock. value, targetValue and isRunning
 * are snapshot state, so content reading them recomposes each frame the value moves. Starting an
 * animation (animateTo, snapTo, stop) cancels the one running; the cancelled caller gets a
 * CancellationException. Optional bounds clamp the value: an animation that reaches one stops.
 */
class Animatable<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter,
    private val visibilityThreshold: T? = null,
    val label: String = "Animatable",
) {
    /** Java form: bit 4 of defaults drops the threshold, bit 8 (label) is always the default. */
    constructor(initialValue: T, typeConverter: TwoWayConverter, visibilityThreshold: T?, defaults: Int) :
        this(initialValue, typeConverter, if (defaults and 4 != 0) null else visibilityThreshold, "Animatable")

    /**
     * value, targetValue and isRunning are separate states; they are written in the order each
     * method sets them.
     */
    private val valueState: MutableState = SnapshotStates.mutableStateOf(initialValue)
    private val targetState: MutableState = SnapshotStates.mutableStateOf(initialValue)
    private val runningState: MutableState = SnapshotStates.mutableStateOf(false)
    /**
     * newVector() is how this class puts the velocity at rest; it starts at rest, shaped like the
     * initial value.
     */
    private var velocityVector: AnimationVector = typeConverter.toVectorOf(initialValue).newVector()
    /**
     * This is the job of the call that owns the value now; only that owner's finally may clear the
     * running state.
     */
    private var runningJob: Job? = null

    var lowerBound: T? = null
        private set
    var upperBound: T? = null
        private set

    /** The spring used when animateTo gets no spec: the default spring with this threshold. */
    val defaultSpringSpec: SpringSpec = SpringSpec(visibilityThreshold)

    @Suppress("UNCHECKED_CAST")
    val value: T
        get() = valueState.value as T

    /** The same as value, under its short name. */
    fun d(): T = value

    @Suppress("UNCHECKED_CAST")
    val targetValue: T
        get() = targetState.value as T

    val isRunning: Boolean
        get() = runningState.value as Boolean

    @Suppress("UNCHECKED_CAST")
    val velocity: T
        get() = typeConverter.fromVectorOf(velocityVector) as T

    val velocityVectorValue: AnimationVector
        get() = velocityVector.copy()

    /** Sets the bounds the value is clamped to (null: unbounded on that side). */
    fun updateBounds(lowerBound: T? = this.lowerBound, upperBound: T? = this.upperBound) {
        this.lowerBound = lowerBound
        this.upperBound = upperBound
        // While running, each frame clamps through coerce with the new bounds, so only a value at
        // rest is clamped here.
        if (!isRunning) {
            val clamped = coerce(value)
            if (clamped != value) {
                valueState.value = clamped
            }
        }
    }

    /** value clamped into the bounds, component by component. */
    @Suppress("UNCHECKED_CAST")
    fun coerce(value: T): T {
        val lower = lowerBound
        val upper = upperBound
        if (lower == null && upper == null) {
            return value
        }
        val vector = typeConverter.toVectorOf(value)
        val low = lower?.let { typeConverter.toVectorOf(it) }
        val high = upper?.let { typeConverter.toVectorOf(it) }
        var changed = false
        // Each component is clamped on its own: bounds (0, 0)..(10, 10) turn (-2, 5) into (0, 5).
        for (i in 0 until vector.size) {
            var component = vector.get(i)
            if (low != null && component < low.get(i)) component = low.get(i)
            if (high != null && component > high.get(i)) component = high.get(i)
            if (component != vector.get(i)) {
                vector.set(component, i)
                changed = true
            }
        }
        // Unchanged input comes back as the same value, so clamped != next holds only when a bound
        // was hit.
        return if (changed) typeConverter.fromVectorOf(vector) as T else value
    }

    /**
     * Animates from the current value and velocity to targetValue, one step per frame, and
     * returns when it gets there, when it hits a bound, or throws when another call takes over.
     * block runs after each frame's step.
     */
    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec = defaultSpringSpec,
        initialVelocity: T = velocity,
        block: (Animatable<T, V>.() -> Unit)? = null,
    ) {
        // It starts from the current value, so a call that interrupts another continues from where
        // that one stopped.
        val animation = TargetAnimation(
            animationSpec,
            typeConverter,
            value,
            targetValue,
            typeConverter.toVectorOf(initialVelocity),
        )
        runAnimation(animation, block)
    }

    private suspend fun runAnimation(animation: TargetAnimation, block: (Animatable<T, V>.() -> Unit)?) {
        coroutineScope {
            // The Job of this coroutineScope marks this call as the owner.
            val job = coroutineContext[Job]
            // The owner is switched before any state is written, so the cancelled caller's finally
            // sees it is no longer the owner and leaves the state alone.
            takeOver(job)
            targetState.value = animation.targetValue
            runningState.value = true
            try {
                // Long.MIN_VALUE means no frame yet: playTime counts from the first frame, not
                // from the call, so the first value is the start value.
                var startNanos = Long.MIN_VALUE
                while (true) {
                    val frameNanos = suspendCoroutineUninterceptedOrReturn<Any?> { AnimationClock.awaitFrameNanos(it) } as Long
                    if (startNanos == Long.MIN_VALUE) {
                        startNanos = frameNanos
                    }
                    val playTime = frameNanos - startNanos
                    @Suppress("UNCHECKED_CAST")
                    val next = animation.valueAt(playTime) as T
                    val clamped = coerce(next)
                    valueState.value = clamped
                    velocityVector = animation.velocityVectorAt(playTime)
                    // block sees this frame's clamped value and velocity.
                    block?.invoke(this@Animatable)
                    if (clamped != next) {
                        // A bound was hit: the animation ends there, at rest.
                        velocityVector = velocityVector.newVector()
                        break
                    }
                    if (animation.isFinishedAt(playTime)) {
                        break
                    }
                }
            } finally {
                // A newer call owns the state now; resetting it here would mark that call's
                // animation as stopped.
                if (runningJob === job) {
                    runningState.value = false
                    runningJob = null
                    // After a cancellation or an infinite animation the velocity is kept, so a
                    // following animateTo defaults to it.
                    if (!animation.isInfinite && valueState.value == animation.targetValue) {
                        velocityVector = velocityVector.newVector()
                    }
                }
            }
        }
    }

    private fun takeOver(job: Job?) {
        val previous = runningJob
        runningJob = job
        // The same job taking over again is not cancelled.
        if (previous != null && previous !== job) {
            // The cancelled caller gets this exception where it waits for a frame.
            previous.cancel(CancellationException("Animation was interrupted by another one"))
        }
    }

    /** Stops any animation and jumps to targetValue (clamped), at rest. */
    suspend fun snapTo(targetValue: T) {
        coroutineScope {
            takeOver(coroutineContext[Job])
            val clamped = coerce(targetValue)
            valueState.value = clamped
            targetState.value = clamped
            velocityVector = velocityVector.newVector()
            runningState.value = false
            // snapTo never suspends after takeOver, so no animation is left to own the value.
            runningJob = null
        }
    }

    /** Stops the running animation where it is. */
    suspend fun stop() {
        coroutineScope {
            takeOver(coroutineContext[Job])
            // The target becomes the point where it stopped.
            targetState.value = valueState.value
            velocityVector = velocityVector.newVector()
            runningState.value = false
            runningJob = null
        }
    }
}
