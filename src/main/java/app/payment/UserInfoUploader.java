/*
 * Follows the use_code update. If the update succeeded and the fragment's codeManager accepts a
 * price record, it writes the user's email and device build details as a new UserMobileInfo
 * document. The add result then goes to AccessCodeSuccessListener, which shows the success dialog.
 */
package app.payment;

import android.os.Build;

import com.velnoren.essentialword.ui.Price.AccessCodeDetailsFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import e.i.c.q.q;

import java.util.HashMap;
import java.util.Objects;

public final class UserInfoUploader implements OnCompleteListener {
    public final AccessCodeQueryListener queryListener;

    // Uploads the user's device info once the access code update has completed
    @Override
    public final void onComplete(Task task) {
        AccessCodeQueryListener accessCodeQueryListener = this.queryListener;
        final AccessCodeQueryListener listener = accessCodeQueryListener;
        // A failed update ends the flow here, with no message shown.
        if (!task.isSuccessful()) return;

        AccessCodeDetailsFragment fragment2 = listener.fragment;
        // requireNonNull throws NullPointerException when auth.f is null, and when addPriceRecord
        // returns false nothing is uploaded.
        if(fragment2.codeManager.addPriceRecord(Objects.requireNonNull(fragment2.auth.f).g())){
        HashMap map = new HashMap<>();
        q user = listener.fragment.auth.f;
        Objects.requireNonNull(user);
        String email = user.getEmail();
        map.put("userEmail", email);
        map.put("Model", Build.MODEL);
        map.put("Brand", Build.BRAND);
        map.put("finger", Build.FINGERPRINT);
        // The "Serial number" key stores Build.VERSION.INCREMENTAL, which is the build's
        // incremental version string.
        map.put("Serial number", Build.VERSION.INCREMENTAL);
        map.put("Version", Build.VERSION.RELEASE);
        AccessCodeSuccessListener onSuccessListener = new AccessCodeSuccessListener(listener);
        listener.fragment.firestore.collection("UserMobileInfo").add(map).addOnSuccessListener(onSuccessListener);}
    }
    public UserInfoUploader(AccessCodeQueryListener accessCodeQueryListener) {
        queryListener = accessCodeQueryListener;
    }
}
