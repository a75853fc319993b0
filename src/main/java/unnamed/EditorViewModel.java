package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** An editor's view model as its discard confirm sees it: the editor state and closing (saving or not). */
public abstract class EditorViewModel extends ViewModel {
    /**
     * Holds EditorUiState values and starts with no pending edit and nothing dirty.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new EditorUiState(null, false));

    public abstract void close(boolean save);
}
