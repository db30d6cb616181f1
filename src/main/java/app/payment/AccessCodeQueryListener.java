/*
 * Runs when the access-code lookup completes. On success, every matching document in the
 * AccessCode collection gets use_code set to true. Each update's completion goes to a
 * UserInfoUploader, which carries this listener so later steps can reach the same fragment. On
 * failure, the error is logged and the fragment's progress dialog is dismissed.
 */
package app.payment;

import android.util.Log;

import com.velnoren.essentialword.ui.Price.AccessCodeDetailsFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;

public class AccessCodeQueryListener implements OnCompleteListener<QuerySnapshot> {
    public final  AccessCodeDetailsFragment fragment;

        @Override
        public void onComplete(Task<QuerySnapshot> task) {
        AccessCodeQueryListener accessCodeQueryListener = this; final AccessCodeQueryListener listener = accessCodeQueryListener;
            if (task.isSuccessful()) {
            // Every matching document is updated, each with its own uploader, and an empty result
            // skips the loop entirely.
            for (QueryDocumentSnapshot document : task.getResult()) {
                AccessCodeQueryListener accessCodeQueryListener2 = listener;
                AccessCodeQueryListener owner = accessCodeQueryListener2;
                    QueryDocumentSnapshot queryDocument = document;

                // The update targets the document ID, not the typed code value.
                String string = queryDocument.getId();
                String docId = string;
                HashMap map = new HashMap<>();
                map.put("use_code", true);
                UserInfoUploader userInfoUploader = new UserInfoUploader(owner);
                Task<Void> updateTask = owner.fragment.firestore.collection("AccessCode").document(docId).update(map);
                updateTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, userInfoUploader); // marking the access code as used to prevent multiple uses of the code



            }
            // The success path ends here, and dismissing the progress dialog is left to the later
            // listeners in the chain.
            return;
        }
        Log.d("ContentValues", "Error getting documents: ", task.getException());
        AccessCodeQueryListener accessCodeQueryListener3 = listener;
        accessCodeQueryListener3.fragment.progressDialog.dismiss();
    }

    public AccessCodeQueryListener(AccessCodeDetailsFragment accessCodeDetailsFragment) {
        fragment = accessCodeDetailsFragment;
    }
}
