/*
 * Last step of access-code activation. Once the device-info document has been added, it builds and
 * shows a success dialog on the fragment's activity and wires the OK button to navigate home
 * through HomeNavCallback. It then dismisses the progress dialog that was started when the code
 * was submitted. The fragment is reached through the AccessCodeQueryListener passed in.
 */
package app.payment;

import android.widget.TextView;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Price.AccessCodeDetailsFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

public class AccessCodeSuccessListener implements OnSuccessListener {
    public final AccessCodeQueryListener queryListener;
    @Override
    public void onSuccess(Object result) {
        // The result is the reference of the newly added document; it is cast here and not used
        // further.
        DocumentReference task = (DocumentReference) result;
        // code successfully activated
        AccessCodeDetailsFragment fragment = queryListener.fragment;
        AwesomeSuccessDialog builder = new AwesomeSuccessDialog(fragment.requireActivity());
        TextView title = builder.tvTitle;
        // The title is set only when the dialog exposes a title view.
        if (title != null) {
            title.setText("Congratulations");
        }
        String string = builder.dialogView.getContext().getString(R.string.all_dars_active_text);
        builder.setMessage(string);
        builder.setColoredCircle(R.color.dialogSuccessBackgroundColor);
        builder.setDialogIconAndColor(R.drawable.ic_check_circle_outline_black_24dp, R.color.white);
        builder.setCancelable(true);

        builder.setPositiveButtonText(fragment.getString(R.string.dialog_ok_button));
        builder.setPositiveButtonbackgroundColor(R.color.dialogSuccessBackgroundColor);
        builder.setPositiveButtonTextColor(R.color.white);
        builder.setNegativeButtonbackgroundColor(R.color.purple_700);
        HomeNavCallback callback = new HomeNavCallback(fragment);
        builder.setPositiveButtonClick(callback);
        builder.show();
        // On the success path, this is where the progress dialog from the submit step is closed,
        // after the success dialog is already showing.
        queryListener.fragment.progressDialog.dismiss();

    }

    public  AccessCodeSuccessListener(AccessCodeQueryListener accessCodeQueryListener) {
        queryListener = accessCodeQueryListener;
    }
}
