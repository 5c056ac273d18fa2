/*
 * Stand-in for AndroidX's ViewTreeSavedStateRegistryOwner: the owner is kept as a tag on a view and
 * found from it or its nearest ancestor that has one.
 */
package savedstate;

import android.view.View;
import android.view.ViewParent;

import com.zenmeto.mmtv.R;

public final class SavedStateOwners {
    private SavedStateOwners() {
    }

    public static Object getRegistryOwner(View view) {
        Object owner = view.getTag(R.id.view_tree_saved_state_registry_owner);
        ViewParent parent = view.getParent();
        while (owner == null && parent instanceof View) {
            owner = ((View) parent).getTag(R.id.view_tree_saved_state_registry_owner);
            parent = parent.getParent();
        }
        return owner;
    }

    public static void setRegistryOwner(View view, Object owner) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
}
