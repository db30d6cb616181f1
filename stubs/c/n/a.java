// Stand-in for androidx Navigation's lookup under its short name: the logic is in androidx.navigation.Navigation.
package c.n;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class a {
    public static NavController f(View view) {
        return Navigation.findNavController(view);
    }
}
