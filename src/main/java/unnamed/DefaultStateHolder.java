package unnamed;

import androidx.lifecycle.ViewModel;

/** The view model a navigation entry's saved state lives in; its initializer builds it from the creation extras. */
public final class DefaultStateHolder extends ViewModel {
}
