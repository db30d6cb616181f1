// Stand-in for androidx NavDestination: one screen of a navigation graph (id, fragment class, label, actions).
package androidx.navigation;

import java.util.HashMap;

public class NavDestination {
    final int id;
    final String className;
    final CharSequence label;
    // action id -> destination id
    final HashMap<Integer, Integer> actions = new HashMap<>();

    /**
     * A package-only constructor from id, class name and label, where androidx builds a
     * destination from a Navigator and a public constructor.
     */
    NavDestination(int id, String className, CharSequence label) {
        this.id = id;
        this.className = className;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public CharSequence getLabel() {
        return label;
    }
}
