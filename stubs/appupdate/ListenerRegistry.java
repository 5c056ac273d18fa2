/*
 * Stand-in for Play's install-state listener registry: the listeners the store's install states go to.
 */
package appupdate;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.HashSet;
import java.util.Set;

import logging.Logger;

public final class ListenerRegistry {
    public final Logger logger = new Logger("AppUpdateListenerRegistry");
    public final Set<InstallStateUpdatedListener> listeners = new HashSet<>();

    /**
     * Play connects to the store's install-state broadcasts while there are listeners. No store
     * sends any here, so there is nothing to connect.
     */
    public void refresh() {
    }

    public synchronized void unregister(InstallStateUpdatedListener listener) {
        logger.debug("unregisterListener");
        listeners.remove(listener);
        refresh();
    }
}
