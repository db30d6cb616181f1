/*
 * Click handler on the price screen that only shows a short "Coming soon" toast using the
 * fragment's context, with no navigation or state change.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

import com.velnoren.essentialword.ui.Price.PriceFragment;

public final class ComingSoonListener implements View.OnClickListener {
    public final PriceFragment fragment;
    @Override
    public final void onClick(View view) {Toast.makeText(fragment.requireContext(), "Coming soon", Toast.LENGTH_SHORT).show();}
    public ComingSoonListener(PriceFragment priceFragment) {
        fragment = priceFragment;
    }
}
