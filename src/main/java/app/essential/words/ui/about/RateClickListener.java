/*
 * Click listener that builds an ACTION_VIEW intent for the store page of this app's package name
 * and starts it from the given About fragment.
 */
package app.essential.words.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velnoren.essentialword.ui.AboutUs.AboutUsFragment;

/**
 * Opens this app's page in the store.
 */
public final class RateClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        String packageName = fragment.requireActivity().getPackageName();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    public RateClickListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }
}
