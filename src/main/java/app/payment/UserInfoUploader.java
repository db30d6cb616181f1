package app.payment;

import android.os.Build;

import com.velnoren.essentialword.ui.Price.AccessCodeDetailsFragment;

import e.i.a.b.k.d_2;
import e.i.a.b.k.h_2;
import e.i.c.q.q;

import java.util.HashMap;
import java.util.Objects;

public final class UserInfoUploader implements d_2 {
    public final AccessCodeQueryListener queryListener;

    // Uploads the user's device info once the access code update has completed
    @Override
    public final void a(h_2 task) {
        AccessCodeQueryListener accessCodeQueryListener = this.queryListener;
        final AccessCodeQueryListener listener = accessCodeQueryListener;
        if (!task.n()) return;

        AccessCodeDetailsFragment fragment2 = listener.fragment;
        if(fragment2.codeManager.addPriceRecord(Objects.requireNonNull(fragment2.auth.f).g())){
        HashMap map = new HashMap<>();
        q user = listener.fragment.auth.f;
        Objects.requireNonNull(user);
        String email = user.J();
        map.put("userEmail", email);
        map.put("Model", Build.MODEL);
        map.put("Brand", Build.BRAND);
        map.put("finger", Build.FINGERPRINT);
        map.put("Serial number", Build.VERSION.INCREMENTAL);
        map.put("Version", Build.VERSION.RELEASE);
        AccessCodeSuccessListener onSuccessListener = new AccessCodeSuccessListener(listener);
        listener.fragment.firestore.a("UserMobileInfo").g(map).e(onSuccessListener);}
    }
    public UserInfoUploader(AccessCodeQueryListener accessCodeQueryListener) {
        queryListener = accessCodeQueryListener;
    }
}
