/*
 * Stand-in for Compose's ComposeView (no Compose runtime or renderer here): a frame that runs its
 * content lambda, with itself as the composer, once it is attached to a window.
 */
package platform;

import android.content.Context;
import android.widget.FrameLayout;

import composable.ComposableLambda;

public final class ComposeContentView extends FrameLayout {
    private Object parentContext;
    private ComposableLambda content;

    public ComposeContentView(Context context) {
        super(context);
    }

    /**
     * Only stored here; Compose makes it the composition's parent.
     */
    public void setParentCompositionContext(Object parentContext) {
        this.parentContext = parentContext;
    }

    public void setContent(ComposableLambda content) {
        this.content = content;
        if (isAttachedToWindow()) {
            compose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        compose();
    }

    private void compose() {
        removeAllViews();
        if (content != null) {
            content.invoke(this, 0);
        }
    }
}
