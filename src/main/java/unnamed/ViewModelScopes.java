package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope of a view model (androidx viewModelScope): work launched in it runs on the
 * main thread and is cancelled when the view model is cleared.
 */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        // Java access to the Kotlin extension property viewModelScope through its generated
        // ViewModelKt getter.
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
