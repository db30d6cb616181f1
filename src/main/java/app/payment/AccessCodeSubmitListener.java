package app.payment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import app.ui.misc.ProgressDialog;

import com.velnoren.essentialword.ui.Price.AccessCodeDetailsFragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import e.i.c.v.i0.x;
import e.i.c.v.n0.p;
import e.i.c.v.v;
import e.i.c.v.y;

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
        if (TextUtils.isEmpty(codevalue)) {
            this.codeInput.setError("Enter access code");
        } else {
            AccessCodeDetailsFragment fragment = this.fragment;

            fragment.progressDialog = ProgressDialog.show(fragment.x0(), "Checking...");
            y query = fragment.firestore.a("AccessCode").f("access_code", codevalue).f("use_code", false);
            query.d();

            // fetch the matching documents once through a snapshot listener
            TaskCompletionSource resultSource = new TaskCompletionSource<>();
            TaskCompletionSource registrationSource = new TaskCompletionSource<>();
            x.a options = new x.a();
            options.a = true;
            options.b = true;
            options.c = true;
            v registration = query.a(p.b, options, null, new e.i.c.v.e_2(resultSource, registrationSource, 1));
            registrationSource.setResult(registration);
            Task queryTask = resultSource.getTask();
            AccessCodeQueryListener queryListener = new AccessCodeQueryListener(fragment);
            queryTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, queryListener);
        }
    }
}
