package app.payment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import app.ui.misc.ProgressDialog;

import com.velnoren.essentialword.ui.Price.AccessCodeDetailsFragment;

import e.i.a.b.k.a0;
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

            fragment.progressDialog = ProgressDialog.show(fragment.requireContext(), "Checking...");
            y query = fragment.firestore.a("AccessCode").f("access_code", codevalue).f("use_code", false);
            query.d();

            // fetch the matching documents once through a snapshot listener
            e.i.a.b.k.i_2 resultSource = new e.i.a.b.k.i_2<>();
            e.i.a.b.k.i_2 registrationSource = new e.i.a.b.k.i_2<>();
            x.a options = new x.a();
            options.a = true;
            options.b = true;
            options.c = true;
            v registration = query.a(p.b, options, null, new e.i.c.v.e_2(resultSource, registrationSource, 1));
            registrationSource.a_4.p(registration);
            a0 queryTask = resultSource.a_4;
            AccessCodeQueryListener queryListener = new AccessCodeQueryListener(fragment);
            queryTask.c(e.i.a.b.k.j_2.a, queryListener);
        }
    }
}
