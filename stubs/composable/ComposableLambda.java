/*
 * Stand-in for Compose's ComposableLambda: a content block under a key, called with the view that
 * composes it.
 */
package composable;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2<Object, Object, Object> {
    public final int key;
    public final boolean tracked;
    private final Function2<Object, Object, Object> block;

    public ComposableLambda(int key, Function2<Object, Object, Object> block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }
}
