/*
 * Positive-button handler of the access-code dialog. It reads the typed code and, if there is one,
 * shows a progress dialog stored on the fragment. It then queries AccessCode for an unused
 * document whose access_code equals the input and passes the single snapshot result to an
 * AccessCodeQueryListener on the main thread. The progress dialog is dismissed later by that
 * listener chain, not here.
 */
package app.payment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import app.ui.misc.ProgressDialog;

import com.velnoren.essentialword.ui.Price.AccessCodeDetailsFragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirstSnapshotListener;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.EventManager.ListenOptions;
import com.google.firebase.firestore.util.Executors;

public class AccessCodeSubmitListener implements DialogInterface.OnClickListener {
    public final AccessCodeDetailsFragment fragment;
    public final EditText codeInput;
    public AccessCodeSubmitListener(AccessCodeDetailsFragment accessCodeDetailsFragment, EditText editText) {
        fragment = accessCodeDetailsFragment;
        codeInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String codevalue = this.codeInput.getText().toString();
        // Empty text only marks the field with an error, and no progress dialog or query is
        // started.
        if (TextUtils.isEmpty(codevalue)) {
            this.codeInput.setError("Enter access code");
        } else {
            AccessCodeDetailsFragment fragment = this.fragment;

            fragment.progressDialog = ProgressDialog.show(fragment.requireContext(), "Checking...");
            // The raw text is compared with no trimming, so "AB12 " does not match a stored
            // "AB12". The use_code false filter keeps already-used codes from matching.
            Query query = fragment.firestore.collection("AccessCode").whereEqualTo("access_code", codevalue).whereEqualTo("use_code", false);
            query.get();

            // fetch the matching documents once through a snapshot listener
            TaskCompletionSource resultSource = new TaskCompletionSource<>();
            TaskCompletionSource registrationSource = new TaskCompletionSource<>();
            ListenOptions options = new ListenOptions();
            // These options request document and query metadata-change events and, while online,
            // wait for results synced with the server.
            options.includeDocumentMetadataChanges = true;
            options.includeQueryMetadataChanges = true;
            options.waitForSyncWhenOnline = true;
            ListenerRegistration registration = query.addSnapshotListenerInternal(Executors.DIRECT_EXECUTOR, options, null, new FirstSnapshotListener(resultSource, registrationSource, 1));
            registrationSource.setResult(registration);
            Task queryTask = resultSource.getTask();
            AccessCodeQueryListener queryListener = new AccessCodeQueryListener(fragment);
            // The snapshot listener runs on the direct executor, so the completion handler is
            // moved to the main thread, where the fragment's views and dialogs can be used.
            queryTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, queryListener);
        }
    }
}
