// Stand-in for androidx NavController: reads a navigation graph from res/xml and shows its destinations' fragments
// in the activity's container view, with a back stack.
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Only the start id, destination ids, class names, labels and actions are read from the graph in
 * this stub; argument defaults, deep links and nav options play no part, unlike NavController.
 */
public class NavController {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String AUTO = "http://schemas.android.com/apk/res-auto";

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    final FragmentActivity activity;
    private final int containerId;
    private final HashMap<Integer, NavDestination> destinations = new HashMap<>();
    // actions declared directly under <navigation>
    private final HashMap<Integer, Integer> globalActions = new HashMap<>();
    private int startId;
    // entries shown, in the host's back stack order
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<NavDestination> shown = new ArrayList<>();
    private final ArrayList<OnDestinationChangedListener> listeners = new ArrayList<>();
    private Fragment notified;

    /** Reads the graph, sets itself on the container view and shows the start destination. */
    public NavController(FragmentActivity activity, int containerId, int graphResId) {
        this.activity = activity;
        this.containerId = containerId;
        readGraph(graphResId);
        View container = activity.findViewById(containerId);
        if (container != null) {
            Navigation.setViewNavController(container, this);
        }
        activity.addOnBackStackChangedListener(this::backStackChanged);
        navigate(startId);
    }

    private void readGraph(int graphResId) {
        try (XmlResourceParser xml = activity.getResources().getXml(graphResId)) {
            NavDestination current = null;
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.END_TAG && !"action".equals(xml.getName())) {
                    current = null;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                int id = xml.getAttributeResourceValue(ANDROID, "id", 0);
                if ("navigation".equals(xml.getName())) {
                    startId = xml.getAttributeResourceValue(AUTO, "startDestination", 0);
                } else if ("action".equals(xml.getName())) {
                    int target = xml.getAttributeResourceValue(AUTO, "destination", 0);
                    (current != null ? current.actions : globalActions).put(id, target);
                } else if (id != 0) {
                    int labelRes = xml.getAttributeResourceValue(ANDROID, "label", 0);
                    CharSequence label = labelRes != 0 ? activity.getText(labelRes) : xml.getAttributeValue(ANDROID, "label");
                    current = new NavDestination(id, xml.getAttributeValue(ANDROID, "name"), label);
                    destinations.put(id, current);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    public void navigate(int resId, Bundle args) {
        navigate(resId, args, null);
    }

    /** Goes to an action's destination (of the current screen, the graph, or any screen) or to a destination id. */
    public void navigate(int resId, Bundle args, Object navOptions) {
        // navOptions is ignored in this stub, so popUpTo and launchSingleTop have no effect.
        Integer target = shown.isEmpty() ? null : shown.get(shown.size() - 1).actions.get(resId);
        if (target == null) {
            target = globalActions.get(resId);
        }
        // An action declared on any other destination is still taken in this stub, where
        // NavController throws IllegalArgumentException for an action that neither the current
        // destination nor the graph declares.
        for (NavDestination d : destinations.values()) {
            if (target == null && d.actions.containsKey(resId)) {
                target = d.actions.get(resId);
            }
        }
        NavDestination destination = destinations.get(target != null ? target : resId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action/destination " + resourceName(resId) + " cannot be found");
        }
        // This stub pops back to the bottom start entry, whereas NavController without nav options
        // pushes a new copy of the start destination.
        if (destination.id == startId && !shown.isEmpty() && shown.get(0).id == startId) {
            // going home returns to the start screen at the bottom of the back stack
            activity.popFragments(shown.size() - 1);
            return;
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make fragment " + destination.className, e);
        }
        fragment.setArguments(args != null ? args : new Bundle());
        fragments.add(fragment);
        shown.add(destination);
        activity.showFragment(containerId, fragment, true);
    }

    private String resourceName(int resId) {
        try {
            return activity.getResources().getResourceName(resId);
        } catch (RuntimeException e) {
            return Integer.toString(resId);
        }
    }

    /** Returns to the previous screen; false when there is none. */
    public boolean popBackStack() {
        return activity.popFragment();
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (!shown.isEmpty()) {
            listener.onDestinationChanged(this, shown.get(shown.size() - 1), fragments.get(fragments.size() - 1).getArguments());
        }
    }

    private void backStackChanged() {
        Fragment top = activity.getCurrentFragment();
        while (!fragments.isEmpty() && fragments.get(fragments.size() - 1) != top) {
            fragments.remove(fragments.size() - 1);
            shown.remove(shown.size() - 1);
        }
        if (top != null && top != notified && !fragments.isEmpty()) {
            notified = top;
            for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
                listener.onDestinationChanged(this, shown.get(shown.size() - 1), top.getArguments());
            }
        }
    }
}
