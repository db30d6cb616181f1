/*
 * Click handler for one home-screen entry. The index given at construction picks one of seven
 * navigation targets on the fragment's NavController. Index 7 shows a short toast, and any other
 * index does nothing. The fragment's navController must be set before a click arrives.
 */
package app.home.nav;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.home.HomeFragment;

import java.util.Objects;

public final class NavigationClickListener
  implements View.OnClickListener
{
  public final HomeFragment fragment;
  public final int index;
  
  @Override
  public final void onClick(View view)
  {
    Objects.requireNonNull(fragment);
    NavController controller;
    int route;
    switch (index)
    {

      // Indices 0, 1, 2 and 5 use action ids that lead from the home destination, while 3, 4 and 6
      // navigate straight to destination ids.
      case 0:
        controller = fragment.navController;
        route = R.id.action_nav_home_to_nav_word504;
        break;
      case 1:
        controller = fragment.navController;
        route = R.id.action_nav_home_to_readingFragment;
        break;
      case 2:
        controller = fragment.navController;
        route = R.id.action_nav_home_to_quizFragment;
        break;
      case 3:
        controller = fragment.navController;
        route = R.id.dictionaryFragment;
        break;
      case 4:
        controller = fragment.navController;
        route = R.id.favoriteFragment;
        break;
      case 5:
        controller = fragment.navController;
        route = R.id.action_nav_home_to_listLiveRadioFragment;
        break;
      case 6:
        controller = fragment.navController;
        route = R.id.writingFragment;
        break;
      // Index 7 has no destination, so it only shows a toast and returns before any navigation.
      case 7:
        Toast.makeText(fragment.requireActivity(), "Coming soon", Toast.LENGTH_SHORT).show();
        return;
      // Indices outside 0–7 are ignored without any message.
      default:
        return;
    }

    // Neither an arguments bundle nor NavOptions is passed, so the target opens with the default
    // navigation options.
    controller.navigate(route, null, null);
  }

  public NavigationClickListener(HomeFragment fragment, int index)
  {
    this.fragment = fragment;
    this.index = index;
  }
}
