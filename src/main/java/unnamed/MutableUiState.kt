package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow of the long-press gesture (StateCollectLoop): whether the pointer that showed the
 * tooltip is still down.
 */
typealias MutableUiState = MutableStateFlow<Any?>

/**
 * Sets the value when expected is null, else sets it only if the current value is expected;
 * true when the value was set.
 */
fun MutableUiState.updateState(expected: Any?, value: Any?): Boolean =
    if (expected == null) {
        // A null expected always writes, so null cannot mean "set only while the current value is
        // null".
        this.value = value
        true
    } else {
        // StateFlow compares the current value with equals, so an equal but different object also
        // counts as expected.
        compareAndSet(expected, value)
    }
