// Stand-in for androidx.lifecycle Lifecycle: states, events and observers of a lifecycle.
package androidx.lifecycle;

public abstract class Lifecycle {
    /**
     * This stub has no ON_ANY event, unlike androidx Lifecycle.Event.
     */
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public abstract void addObserver(LifecycleObserver observer);

    public abstract void removeObserver(LifecycleObserver observer);

    public abstract State getCurrentState();
}
