/*
 * Builds the About screen: it inflates the layout, then onViewCreated finds five rows, attaches a
 * click action to each and shows the app's version name read from the package manager. The email,
 * website and rate rows delegate to listener classes that are given this fragment. The channel and
 * share rows build their intents inline. All wiring runs after the view exists, so the layout must
 * contain every id looked up here.
 */
package com.velnoren.essentialword.ui.AboutUs;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.ui.about.ComingSoonClickListener;
import app.essential.words.ui.about.RateClickListener;
import app.ui.about.ShareClickListener;

import com.velnoren.essentialword.R;

public class AboutUsFragment extends Fragment {

    public TextView versionText;
    /**
     * Passed as the flags argument of getPackageInfo; zero requests no optional sections, and the
     * basic info that comes back already carries versionName.
     */
    public static final int DEFAULT_FLAG = 0x0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        versionText = view.findViewById(R.id.aboutVersion);
        LinearLayout rateRow = view.findViewById(R.id.Rate_appText);
        LinearLayout emailRow = view.findViewById(R.id.sendemail);
        LinearLayout shareRow = view.findViewById(R.id.shareapp);
        LinearLayout websiteRow = view.findViewById(R.id.website);
        LinearLayout telegramRow = view.findViewById(R.id.telegram);

        emailRow.setOnClickListener(new ShareClickListener(this));
        websiteRow.setOnClickListener(new ComingSoonClickListener(this));
        telegramRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
                telegramIntent.setData(Uri.parse("https://t.me/examplechannel"));

                try {
                    // resolveActivity returns null when no installed app can handle the link, and
                    // then a short toast is shown. startActivity still runs inside the try, so a
                    // failure there is caught and logged instead of escaping the click handler.
                    if(telegramIntent.resolveActivity(requireActivity().getPackageManager())== null){
                        Toast.makeText(requireActivity(),"Telegram not Installed",Toast.LENGTH_SHORT).show();
                    }
                    startActivity(telegramIntent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        shareRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with type text/plain lets the system offer any app that accepts
                // shared text; no chooser is wrapped around it.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, check out my app at: https://play.google.com/store/apps/details?id=io.grpc.android");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        PackageManager packageManager = requireActivity().getPackageManager();
        // info stays null if the lookup throws NameNotFoundException, because the catch only logs
        // the exception.
        PackageInfo info = null;
        try {
            info = packageManager.getPackageInfo(
                    requireActivity().getPackageName(), DEFAULT_FLAG);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String version = info.versionName;

        // For a versionName of "1.2" this gives " Version1.2 ", with no space after the word and
        // one space of padding at each end.
        versionText.setText(String.format(" Version%s ", version));
        rateRow.setOnClickListener(new RateClickListener(this));
    }
}
