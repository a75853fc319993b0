/*
 * Two list-state callbacks selected by caseIndex. Case 0 finds the position of an item key, and
 * the other case checks an index and launches a scroll to it. Each call reads the current list
 * fresh from the owner's item provider.
 */
package unnamed;

public final class ListIndexLambda implements LambdaFunction {
    public final int caseIndex;
    public final ListStateHolder owner;

    public ListIndexLambda(ListStateHolder listStateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = listStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean inBounds;
        int caseIndex = this.caseIndex;
        ListStateHolder listStateHolder = this.owner;
        switch (caseIndex) {
            case 0:
                // Linear search from the start, so the first match wins when keys repeat. An
                // absent key or an empty list gives -1; for keys [a, b, c] and b it gives 1.
                ItemList itemList = (ItemList) listStateHolder.itemProvider.invoke();
                int count = itemList.getItemCount();
                int index = 0;
                while (true) {
                    if (index >= count) {
                        index = -1;
                        break;
                    } else if (itemList.getKey(index).equals(obj)) {
                        break;
                    } else {
                        index++;
                    }
                }
                return Integer.valueOf(index);
            default:
                int intValue = (Integer) obj;
                ItemList currentList = (ItemList) listStateHolder.itemProvider.invoke();
                // Valid indices run from 0 to count minus 1: with 5 items, 5 and -1 are both out
                // of bounds.
                if (intValue < 0 || intValue >= currentList.getItemCount()) {
                    inBounds = false;
                } else {
                    inBounds = true;
                }
                if (!inBounds) {
                    ScrollChecks.fail("Can't scroll to index " + intValue + ", it is out of bounds [0, " + currentList.getItemCount() + ")");
                }
                // The scroll runs asynchronously in the owner's scope, and TRUE is returned
                // without waiting for it.
                TaskLauncher.launch(listStateHolder.getScope(), null, null, new ScrollToIndexAction(listStateHolder, intValue, null, 1), 3);
                return Boolean.TRUE;
        }
    }
}
