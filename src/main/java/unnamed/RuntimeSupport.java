package unnamed;

/**
 * rememberComposableLambda: the composable lambda remembered at this place. Its block is replaced
 * when a new, unequal block arrives, and then the scopes that called it are invalidated so they
 * run the new block.
 */
public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    public static ComposableLambdaHolder composableLambda(int key, Object block, Composer composer) {
        Object stored = composer.rememberedValue();
        if (stored == ComposerSentinels.EMPTY) {
            stored = new ComposableLambdaHolder(key, true, block);
            composer.updateRememberedValue(stored);
        }
        ComposableLambdaHolder holder = (ComposableLambdaHolder) stored;
        if (!holder.block.equals(block)) {
            holder.block = block;
            if (holder.tracked) {
                if (holder.scope != null) {
                    holder.scope.invalidate();
                    holder.scope = null;
                }
                if (holder.scopes != null) {
                    for (Object scope : holder.scopes) {
                        ((RecomposeScope) scope).invalidate();
                    }
                    holder.scopes.clear();
                }
            }
        }
        return holder;
    }
}
