package app.payment;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Price.AccessCodeDetailsFragment;

public class HomeNavCallback implements e.b.a.a.f.a {
    public final AccessCodeDetailsFragment fragment;
    @Override
    public void a() {
        fragment.navController.navigate(R.id.action_accesscodedetails_to_nav_home, null, null);
    }

    public HomeNavCallback(AccessCodeDetailsFragment accessCodeDetailsFragment) {
        fragment = accessCodeDetailsFragment;
    }
}
