package unnamed

/**
 * The strategy screen's no-argument callbacks on its view model, by variant: 1 the snackbar event
 * was shown, 2 close the category dialog, 3 close the argument editor, 4 save the edited arguments,
 * 5 close the argument options.
 */
class StrategyViewModelAction(private val viewModel: StrategyViewModel, private val variant: Int) : ActionFunction {
    override fun invoke(): Any {
        when (variant) {
            1 -> viewModel.onSnackbarShown()
            2 -> viewModel.dismissCategory()
            3 -> viewModel.dismissEdit()
            4 -> viewModel.confirmEdit()
            else -> viewModel.dismissArgument()
        }
        return Unit
    }
}
