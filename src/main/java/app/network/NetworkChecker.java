/*
 * Checks connectivity through ConnectivityManager's active network and returns true when that
 * network is connected or connecting. When it is not, each method shows a ten-second Snackbar on
 * the activity's content view and returns false. The Snackbar uses a bundled font and has a
 * dismiss action. The two methods differ only in the message text, so styling changes must be made
 * in both.
 */
package app.network;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.velnoren.essentialword.R;

public class NetworkChecker {

    public boolean checkInternetWithWarning(Context context, Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active default network.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is only connecting counts as online, so true can come back before traffic
        // actually flows.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "Check internet connection!", Snackbar.LENGTH_LONG);
            // The explicit 10000 ms replaces the LENGTH_LONG passed to make.
            snackbar.setDuration(10000);
            View snackView = snackbar.getView();
            TextView snackTextView = snackView.findViewById(R.id.snackbar_text);
            snackTextView.setTextSize(12);
            snackTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            snackTextView.setTypeface(snackTextView.getTypeface(), Typeface.BOLD);
            // This replaces the bold typeface set above; the font is loaded from assets on every
            // call, and createFromAsset throws if the file is missing.
            snackTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "iranian_sans.ttf"));
            snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
            // The Snackbar is declared final so this anonymous listener can dismiss it.
            snackbar.setAction("فهمیدم", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });
            snackbar.show();
            return false;
        }
        return true;
    }
    /**
     * Runs the same check and Snackbar as checkInternetWithWarning with a different message.
     */
    public boolean checkInternetForDownload(Context context, Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "برای دانلود یک بار انترنت لازم است !!", Snackbar.LENGTH_LONG);
            snackbar.setDuration(10000);
            View snackView = snackbar.getView();
            TextView snackTextView = snackView.findViewById(R.id.snackbar_text);
            snackTextView.setTextSize(12);
            snackTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            snackTextView.setTypeface(snackTextView.getTypeface(), Typeface.BOLD);
            snackTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "iranian_sans.ttf"));
            snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
            snackbar.setAction("فهمیدم", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });
            snackbar.show();
            return false;
        }
        return true;
    }
}
