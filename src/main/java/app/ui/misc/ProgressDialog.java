/*
 * Modal progress dialog built from the progress_hud layout with the ProgressD theme. The static
 * show method creates, configures and displays it in one call, and the spinner's frame animation
 * starts on window focus changes.
 */
package app.ui.misc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.essentialword.R;

public class ProgressDialog extends Dialog {
    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressDialog show(Context context, CharSequence message) {
        ProgressDialog dialog = new ProgressDialog(context, R.style.ProgressD);
        dialog.setTitle("");
        dialog.setContentView(R.layout.progress_hud);
        dialog.setCancelable(false);
        // An empty message hides the message view with GONE, so it takes no space; the message
        // must be non-null, because length() is called on it.
        if (message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
        }
        // These steps center the window and dim the content behind it at 0.2, and setAttributes
        // re-applies the changed params to the window.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * This runs on every focus gain or loss and restarts the spinner's AnimationDrawable;
     * spinnerImageView must exist and have an AnimationDrawable background, or the cast throws.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();
        frameAnimation.start();
    }
}
