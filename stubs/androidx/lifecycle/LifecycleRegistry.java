// Stand-in for androidx.lifecycle LifecycleRegistry: holds a state and tells observers each event.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        // A late observer gets the events that lead up to the current state.
        Event[] ups = {Event.ON_CREATE, Event.ON_START, Event.ON_RESUME};
        for (int i = 0; i < ups.length && state.compareTo(State.values()[i + 2]) >= 0; i++) {
            if (!observers.contains(observer)) {
                return;
            }
            send(observer, ups[i]);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            default: state = State.DESTROYED; break;
        }
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                send(observer, event);
            }
        }
    }

    private void send(LifecycleObserver observer, Event event) {
        // Observers of other types, such as DefaultLifecycleObserver, get no callbacks in this
        // stub, whereas androidx drives them too.
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        }
    }
}
