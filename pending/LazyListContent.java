/*
 * Registers list items with a lazy scope: apply takes the LazyScope and calls its items method
 * once with the list size, a key function, a content-type function and a composable block that
 * renders each item. The mode field picks one of two fixed sets of helper codes and item-content
 * variants; the flow is otherwise the same for both.
 */
package unnamed;

import java.util.List;

public final class LazyListContent implements LambdaFunction {
    public final int mode;
    public final List items;
    public final LambdaFunction content;

    public LazyListContent(int mode, LambdaFunction scope, List list) {
        this.mode = mode;
        this.items = list;
        this.content = scope;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        List list = this.items;
        LambdaFunction lambdaFunction = this.content;
        LazyScope lazyItemScope = (LazyScope) obj;
        VoidResult unit = VoidResult.INSTANCE;
        // Mode 0 uses the first set of codes, and every other mode value, not only 1, falls to the
        // default set. An empty list registers zero items.
        switch (i) {
            case 0:
                FirstListStyle firstStyle = FirstListStyle.INSTANCE;
                DispatchFunction contentType = new DispatchFunction(15);
                int size = list.size();
                KeyFunction keyFunction = new KeyFunction(4, list);
                ContentTypeFunction contentTypeFunction = new ContentTypeFunction(contentType, 19, list);
                ItemListContent itemListContent = new ItemListContent(list, lambdaFunction, 0);
                lazyItemScope.items(size, keyFunction, contentTypeFunction, new ComposableBlock(802480018, true, itemListContent));
                return unit;
            default:
                SecondListStyle secondStyle = SecondListStyle.INSTANCE;
                DispatchFunction contentType2 = new DispatchFunction(14);
                int size2 = list.size();
                KeyFunction keyFunction2 = new KeyFunction(6, list);
                ContentTypeFunction contentTypeFunction2 = new ContentTypeFunction(contentType2, 21, list);
                ItemListContent itemListContent2 = new ItemListContent(list, lambdaFunction, 1);
                lazyItemScope.items(size2, keyFunction2, contentTypeFunction2, new ComposableBlock(802480018, true, itemListContent2));
                return unit;
        }
    }
}
