/*
 * Click handler that opens an app chooser for a mailto SENDTO intent with a fixed recipient and
 * preset body text, starting it from the held fragment.
 */
package app.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velnoren.essentialword.ui.AboutUs.AboutUsFragment;

public final class ShareClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;
    @Override
    public final void onClick(View view) {
        // SENDTO with a mailto URI limits matches to apps that handle email, and the chooser asks
        // the user to pick one on every click instead of using a default.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "contact@mail.example", null));
        intent.putExtra(Intent.EXTRA_TEXT, "Send from Application andorid");
        fragment.startActivity(Intent.createChooser(intent, "لطفا انتخاب کنید"));
    }

    public ShareClickListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }
}
