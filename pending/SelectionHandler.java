/*
 * Handles selection events in one of two modes. Mode 0 stores the new selection, then works out
 * the text of every selectable that currently holds a subselection and publishes it as a list. Any
 * other mode binds the selection state to this manager. It returns a disposable callback, or
 * reports an illegal state when the state is already bound to a different manager.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

public final class SelectionHandler implements LambdaFunction {
    public final int mode;
    public final SelectionStateHolder state;
    public final SelectionManager manager;

    public SelectionHandler(SelectionStateHolder state, SelectionManager manager, int mode) {
        this.mode = mode;
        this.state = state;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        Object selectedTexts;
        int index;
        int mode = this.mode;
        SelectionManager manager = this.manager;
        SelectionStateHolder state = this.state;
        switch (mode) {
            case 0:
                state.selection.setValue((Selection) obj);
                SelectionRegistrar registrar = manager.registrar;
                // Without container coordinates or any subselection, the published list is the
                // shared empty list.
                if (manager.getContainerCoordinates() == null || registrar.getSubselections().size == 0) {
                    selectedTexts = EmptyList.INSTANCE;
                } else {
                    ArrayList texts = new ArrayList();
                    // Selectables are ordered by their position in the container, so the collected
                    // texts follow that layout order.
                    ArrayList sorted = registrar.sort(manager.requireContainerCoordinates());
                    ListIterator listIterator = sorted.listIterator(sorted.size());
                    // Find the last selectable with a non-collapsed selection
                    while (true) {
                        if (listIterator.hasPrevious()) {
                            Selectable selectable = (Selectable) listIterator.previous();
                            Selection selection = (Selection) registrar.getSubselections().get(selectable.selectableId);
                            if (selection != null && selection.start.offset != selection.end.offset) {
                                // After previous(), nextIndex() is the index of the element just
                                // returned; only whether it is -1 matters below.
                                index = listIterator.nextIndex();
                                break;
                            }
                        } else {
                            index = -1;
                            break;
                        }
                    }
                    // If every subselection is collapsed (start equals end), no text is collected
                    // and an empty list is published.
                    if (index != -1) {
                        int size = sorted.size();
                        for (int i = 0; i < size; i++) {
                            Selectable selectable = (Selectable) sorted.get(i);
                            Selection selection = (Selection) registrar.getSubselections().get(selectable.selectableId);
                            if (selection != null) {
                                AnnotatedText text = selectable.getText();
                                // Taking min and max of the packed range handles backward
                                // selections. For example, start 8 and end 3 gives subSequence(3,
                                // 8).
                                long range = TextRangeFactory.create(selection.start.offset, selection.end.offset);
                                texts.add(text.subSequence(TextRangeValues.min(range), TextRangeValues.max(range)));
                            }
                        }
                    }
                    selectedTexts = texts;
                }
                state.selectedTexts.setValue(selectedTexts);
                return Unit.INSTANCE;
            default:
                EffectScope scope = (EffectScope) obj;
                SelectionManager boundManager = state.manager;
                // A state bound to nothing, or already bound to this same manager, is (re)bound
                // and gets a callback. A different manager is rejected.
                if (boundManager == null || boundManager == manager) {
                    if (boundManager == null || boundManager == manager) {
                        state.manager = manager;
                        return new DisposableCallback(state, 5, manager);
                    }
                    ErrorReporter.illegalState("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
                } else {
                    ErrorReporter.illegalState("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
                }
                // Reached only after illegalState is reported for a state bound to another
                // manager.
                return null;
        }
    }
}
