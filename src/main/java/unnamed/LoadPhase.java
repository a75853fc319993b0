/*
 * Four loading and saving phases, each holding the string resource id of its label in labelRes.
 */
package unnamed;

import com.zapret2.app.R;

public enum LoadPhase {
    LOAD(R.string.profiles_loading),
    STRATEGY_CATALOG(R.string.profiles_loading_strategies),
    SELECTOR_LISTS(R.string.profiles_loading_lists),
    SAVE(R.string.profiles_saving);

    public final int labelRes;

    LoadPhase(int labelRes) {
        this.labelRes = labelRes;
    }
}
