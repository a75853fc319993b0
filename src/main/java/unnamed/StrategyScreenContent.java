/*
 * Draws the strategy screen body from one StrategyUiState snapshot and routes every card action to
 * the StrategyViewModel. The screen is a placeholder until a config exists, a failure line if
 * loading ended without one, and otherwise a lazy column with one card per entry. Each card's
 * callbacks are bound to its index, so the view model always learns which entry an action
 * concerns.
 */
package unnamed;

import com.zapret2.app.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The strategy screen's scaffold body: while the preset loads, a loading line; then one card per
 * strategy in a lazy column, each wired to the view model (toggle, open the desync category, pick
 * an argument's option, edit, copy, show all arguments).
 */
public final class StrategyScreenContent implements Function3<Object, Object, Object, Object> {
    private final StrategyUiState uiState;
    private final StrategyViewModel viewModel;

    public StrategyScreenContent(StrategyUiState uiState, StrategyViewModel viewModel) {
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object padding, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        Modifier modifier = SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0f);
        // Only a PaddingSpec argument is applied; any other value leaves the fill-size modifier
        // without padding.
        if (padding instanceof PaddingSpec) {
            modifier = SizeModifiers.padding(modifier, (PaddingSpec) padding);
        }
        StrategyConfig config = uiState.config;
        // The placeholder shows only while nothing has been loaded yet. A reload that starts with
        // a config already shown keeps drawing the list, because StrategyViewModel.load keeps the
        // old config until the new one arrives.
        if (config == null && uiState.loading) {
            AboutScreenKt.placeholderContent.invoke(composer, 0);
            return Unit.INSTANCE;
        }
        // Loading has finished without a config, so the failure text replaces the list.
        if (config == null) {
            String text = StringResources.getString(R.string.strategy_load_failed,
                    composer);
            ScreenWidgets.text(text, SizeModifiers.padding(modifier, 16.0f), null, composer);
            return Unit.INSTANCE;
        }
        List<StrategyEntry> entries = config.entries;
        ScrollPosition listState = LazyLists.rememberListState(composer);
        LazyLists.lazyColumn(modifier, listState, new PaddingSpec(16.0f), Arrangement.spacedBy(12.0f),
                HorizontalAlignment.START, (Function1) builderArg -> {
                    LazyListBuilder builder = (LazyListBuilder) builderArg;
                    for (int i = 0; i < entries.size(); i++) {
                        final int index = i;
                        final StrategyEntry entry = entries.get(i);
                        // Appending the index keeps item keys distinct when names repeat: two
                        // entries both named a get the keys a#0 and a#1.
                        builder.addItem(entry.name + "#" + index, new DispatchFunction(14).invoke(entry), (Function3) (scope, c, ch) -> {
                            card(entry, index, (Composer) c);
                            return Unit.INSTANCE;
                        });
                    }
                    return Unit.INSTANCE;
                }, composer);
        return Unit.INSTANCE;
    }

    private void card(StrategyEntry entry, int index, Composer composer) {
        StrategyViewModel vm = viewModel;
        // The expanded flag is looked up by position in uiState.expanded, so a card keeps its
        // state only while its entry stays at the same index.
        AboutScreenKt.StrategyCard(entry, index, uiState.expanded.contains(index),
                (LambdaFunction) enabled -> {
                    // The switch passes its new value as an Object, which is cast to Boolean
                    // before calling toggle.
                    vm.toggle(index, (Boolean) enabled);
                    return Unit.INSTANCE;
                },
                () -> {
                    vm.openCategory(index);
                    return Unit.INSTANCE;
                },
                (LambdaFunction) argument -> {
                    // The argument position arrives as an Object from the card and is cast to
                    // Integer for selectArgument.
                    vm.selectArgument(index, (Integer) argument);
                    return Unit.INSTANCE;
                },
                () -> {
                    vm.startEdit(index);
                    return Unit.INSTANCE;
                },
                () -> {
                    vm.copy(index);
                    return Unit.INSTANCE;
                },
                () -> {
                    vm.toggleExpanded(index);
                    return Unit.INSTANCE;
                },
                composer, 0);
    }

    @Override
    public boolean equals(Object other) {
        // The view model is compared by identity and the UI state by value.
        return other instanceof StrategyScreenContent && ((StrategyScreenContent) other).uiState.equals(uiState)
                && ((StrategyScreenContent) other).viewModel == viewModel;
    }

    @Override
    public int hashCode() {
        return uiState.hashCode();
    }
}
