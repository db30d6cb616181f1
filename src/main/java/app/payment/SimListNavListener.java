/*
 * Click handler on the price screen that navigates from the price fragment to the SIM list
 * fragment through the fragment's NavController, with no arguments or navigation options.
 */
package app.payment;

import android.view.View;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Price.PriceFragment;

public final class SimListNavListener implements View.OnClickListener {
    public final PriceFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.navController.navigate(R.id.action_priceFragment_to_listSimFragment2, null, null);
    }

    public SimListNavListener(PriceFragment priceFragment) {
        fragment = priceFragment;
    }
}
