/*
 * Stand-in for AndroidX's LifecycleRegistry: the lifecycle state of one owner, its observers, and the
 * slot for the owner's lifecycle coroutine scope.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LifecycleRegistry {
    public static final int DESTROYED = 0;
    public static final int INITIALIZED = 1;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    /** Observer of state changes. */
    public interface Observer {
        void onStateChanged(LifecycleRegistry lifecycle, int state);
    }

    public final AtomicReference internalScopeRef = new AtomicReference();
    private final List<Observer> observers = new ArrayList<>();
    private int state = INITIALIZED;

    public int getState() {
        return state;
    }

    /**
     * Unlike AndroidX, this sends a new observer no catch-up states.
     */
    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void moveTo(int newState) {
        state = newState;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStateChanged(this, newState);
        }
    }
}
