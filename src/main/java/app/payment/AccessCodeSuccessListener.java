package app.payment;

import android.widget.Button;
import android.widget.TextView;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Price.AccessCodeDetailsFragment;

import e.i.a.b.k.f_2;
import e.i.c.v.k_2;

public class AccessCodeSuccessListener implements f_2 {
    public final AccessCodeQueryListener queryListener;
    @Override
    public void b(Object result) {
        k_2 task = (k_2) result;
        // code successfully activated
        AccessCodeDetailsFragment fragment = queryListener.fragment;
        e.b.a.a.c_2 builder = new e.b.a.a.c_2(fragment.requireActivity());
        TextView title = builder.d;
        if (title != null) {
            title.setText("Congratulations");
        }
        String string = builder.b.getContext().getString(R.string.all_dars_active_text);
        builder.e(string);
        builder.c(R.color.dialogSuccessBackgroundColor);
        builder.d(R.drawable.ic_check_circle_outline_black_24dp, R.color.white);
        builder.a_4.setCancelable(true);

        builder.i(fragment.getString(R.string.dialog_ok_button));
        builder.k(R.color.dialogSuccessBackgroundColor);
        builder.j(R.color.white);
        builder.h(R.color.purple_700);
        HomeNavCallback callback = new HomeNavCallback(fragment);
        Button button = builder.h;
        button.setOnClickListener(new e.b.a.a.b_2(builder, callback));
        builder.g();
        queryListener.fragment.progressDialog.dismiss();

    }

    public  AccessCodeSuccessListener(AccessCodeQueryListener accessCodeQueryListener) {
        queryListener = accessCodeQueryListener;
    }
}
