/*
 * Stand-in for AndroidX's ViewTreeSavedStateRegistryOwner: the owner is kept as a tag on a view and
 * found from it or its nearest ancestor that has one.
 */
package savedstate;

import android.view.View;

import com.zenmeto.mmtv.R;

import viewtree.ViewTreeOwners;

public final class SavedStateOwners {
    private SavedStateOwners() {
    }

    public static Object getRegistryOwner(View view) {
        return ViewTreeOwners.find(view, R.id.view_tree_saved_state_registry_owner);
    }

    public static void setRegistryOwner(View view, Object owner) {
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
}
