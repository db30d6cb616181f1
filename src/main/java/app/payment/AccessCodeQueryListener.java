package app.payment;

import android.util.Log;

import com.velnoren.essentialword.ui.Price.AccessCodeDetailsFragment;

import e.i.a.b.k.d_2;
import e.i.a.b.k.h_2;
import e.i.c.v.a0;
import e.i.c.v.z;

import java.util.HashMap;

public class AccessCodeQueryListener implements d_2<a0> {
    public final  AccessCodeDetailsFragment fragment;

        @Override
        public void a(h_2<a0> task) {
        AccessCodeQueryListener accessCodeQueryListener = this; final AccessCodeQueryListener listener = accessCodeQueryListener;
            if (task.n()) {
            for (z document : task.j()) {
                AccessCodeQueryListener accessCodeQueryListener2 = listener;
                AccessCodeQueryListener owner = accessCodeQueryListener2;
                    z queryDocument = document;

                String string = queryDocument.b.p.o();
                String docId = string;
                HashMap map = new HashMap<>();
                map.put("use_code", true);
                UserInfoUploader userInfoUploader = new UserInfoUploader(owner);
                h_2<Void> updateTask = owner.fragment.firestore.a("AccessCode").h(docId).b(map);
                ((e.i.a.b.k.a0) updateTask).c(e.i.a.b.k.j_2.a, userInfoUploader); // marking the access code as used to prevent multiple uses of the code



            }
            return;
        }
        Log.d("ContentValues", "Error getting documents: ", task.i());
        AccessCodeQueryListener accessCodeQueryListener3 = listener;
        accessCodeQueryListener3.fragment.progressDialog.dismiss();
    }

    public AccessCodeQueryListener(AccessCodeDetailsFragment accessCodeDetailsFragment) {
        fragment = accessCodeDetailsFragment;
    }
}
