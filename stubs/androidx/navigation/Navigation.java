// Stand-in for androidx Navigation: finds the NavController set on a view, one of its parents, or the view's activity.
package androidx.navigation;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class Navigation {
    private static final WeakHashMap<View, WeakReference<NavController>> controllers = new WeakHashMap<>();

    public static void setViewNavController(View view, NavController controller) {
        controllers.put(view, new WeakReference<>(controller));
    }

    public static NavController findNavController(View view) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            WeakReference<NavController> controller = controllers.get(at);
            if (controller != null && controller.get() != null) {
                return controller.get();
            }
        }
        // a view outside the tree: the controller of its activity
        Context context = view.getContext();
        // The fallback to the controller of the view's activity exists only in this stub; androidx
        // throws as soon as no view up the tree holds a controller.
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        for (WeakReference<NavController> controller : controllers.values()) {
            if (controller.get() != null && controller.get().activity == context) {
                return controller.get();
            }
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
