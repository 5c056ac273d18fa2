/*
 * Stand-in for AndroidX's ViewTreeLifecycleOwner and ViewTreeViewModelStoreOwner: the owners are
 * kept as tags on a view and found from it or its nearest ancestor that has one.
 */
package viewtree;

import android.view.View;
import android.view.ViewParent;

import com.zenmeto.mmtv.R;

public final class ViewTreeOwners {
    private ViewTreeOwners() {
    }

    public static Object getLifecycleOwner(View view) {
        return find(view, R.id.view_tree_lifecycle_owner);
    }

    public static void setLifecycleOwner(View view, Object owner) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }

    public static Object getViewModelStoreOwner(View view) {
        return find(view, R.id.view_tree_view_model_store_owner);
    }

    public static void setViewModelStoreOwner(View view, Object owner) {
        view.setTag(R.id.view_tree_view_model_store_owner, owner);
    }

    /** The tag under key of the view or of its nearest ancestor that has one. */
    public static Object find(View view, int key) {
        Object owner = view.getTag(key);
        ViewParent parent = view.getParent();
        while (owner == null && parent instanceof View) {
            owner = ((View) parent).getTag(key);
            parent = parent.getParent();
        }
        return owner;
    }
}
