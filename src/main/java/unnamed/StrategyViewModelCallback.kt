package unnamed

import androidx.lifecycle.Lifecycle

/**
 * The strategy screen's one-argument callbacks on its view model, by variant: 0 a lifecycle event
 * of the screen, 1 a category option chosen, 2 the argument editor's new text, 3 an argument
 * option chosen.
 */
class StrategyViewModelCallback(private val viewModel: StrategyViewModel, private val variant: Int) : LambdaFunction {
    override fun invoke(value: Any?): Any {
        when (variant) {
            // The value must have the variant's type or the cast throws; variant 3 and any other
            // go to selectArgumentOption.
            0 -> viewModel.onLifecycleEvent(value as Lifecycle.Event)
            1 -> viewModel.selectCategory(value as String)
            2 -> viewModel.editText(value as String)
            else -> viewModel.selectArgumentOption(value as String)
        }
        return Unit
    }
}
