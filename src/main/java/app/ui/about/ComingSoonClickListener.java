/*
 * Click handler that shows a short "Coming Soon" toast, using the context of the held about
 * fragment; requireContext throws if that fragment is not attached when the click happens.
 */
package app.ui.about;

import android.view.View;
import android.widget.Toast;

import com.velnoren.essentialword.ui.AboutUs.AboutUsFragment;

public final class ComingSoonClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;
    @Override
    public final void onClick(View view) {
        Toast.makeText(this.fragment.requireContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
    }

    public ComingSoonClickListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }
}
