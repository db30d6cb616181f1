/*
 * Callback for the access-code success dialog's OK button: when run, it navigates from the
 * access-code details fragment to the home destination through that fragment's NavController, with
 * no arguments.
 */
package app.payment;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Price.AccessCodeDetailsFragment;

public class HomeNavCallback implements Closure {
    public final AccessCodeDetailsFragment fragment;
    @Override
    public void exec() {
        fragment.navController.navigate(R.id.action_accesscodedetails_to_nav_home, null, null);
    }

    public HomeNavCallback(AccessCodeDetailsFragment accessCodeDetailsFragment) {
        fragment = accessCodeDetailsFragment;
    }
}
