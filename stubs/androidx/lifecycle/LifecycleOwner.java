// Stand-in for androidx.lifecycle LifecycleOwner: anything with a lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
