/*
 * Stand-in for Play's app-update component (its dependency graph): provides one manager per component.
 */
package appupdate;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class AppUpdateComponent {
    public final Supplier<AppUpdateManager> managerProvider;

    public AppUpdateComponent(ContextModule contextHolder) {
        this.managerProvider = Suppliers.memoize(() -> new AppUpdateManager(contextHolder.context));
    }
}
