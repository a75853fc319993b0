package unnamed;

import android.os.Bundle;

/** Gives the state to keep under its key in a StateRegistry when the owner's state is saved. */
public interface SavedStateSource {
    /**
     * Called when the owner's state is saved; the Bundle returned is kept under this source's key.
     */
    Bundle saveState();
}
