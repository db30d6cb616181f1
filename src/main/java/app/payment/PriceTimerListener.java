package app.payment;

import android.widget.Button;
import android.widget.TextView;

import com.velnoren.essentialword.ui.Price.PriceFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import java.text.MessageFormat;

public final class PriceTimerListener implements OnSuccessListener {
    public final PriceFragment fragment;
    // show the prices and start the offer timer
    @Override
    public final void onSuccess(Object contents) {
        PriceFragment priceFragment = this.fragment;
        final PriceFragment owner = priceFragment;
        DocumentSnapshot snapshot = (DocumentSnapshot) contents;
        if (!snapshot.exists()) return;


        String timer = snapshot.getString("timer");
        String totalAmount = snapshot.getString("price");
        String reductionAmount = snapshot.getString("reduction");
        TextView reductinText = owner.reductionText;
        String res = MessageFormat.format("{0}{1} \u0627\u0641\u063a\u0627\u0646\u06cc \u0632\u0645\u0627\u0646 \u0645\u062d\u062f\u0648\u062f \u0627\u0633\u062a.", reductionAmount, totalAmount);
        reductinText.setText(res);
        owner.activeCodeButton.setEnabled(true);
        owner.activeCreditButton.setEnabled(true);
        Button button = owner.activeCodeButton;
        button.setText(MessageFormat.format("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0627 \u06a9\u064f\u062f{0}\u0627\u0641\u063a\u0627\u0646\u06cc", totalAmount));
        Button button2 = owner.activeCreditButton;
        button2.setText(MessageFormat.format("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0627 \u06a9\u0631\u06cc\u062f\u06cc\u062a{0}\u0627\u0641\u063a\u0627\u0646\u06cc", totalAmount));
        Button button3 = owner.activePaypalButton;
        button3.setText(MessageFormat.format("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0627 \u067e\u06cc \u067e\u0627\u0644{0}\u0627\u0641\u063a\u0627\u0646\u06cc", totalAmount));

        owner.updateRunnable = (Runnable) new CountdownTicker(owner, timer);
        owner.handler.postDelayed(this.fragment.updateRunnable, 0);
    }
    public PriceTimerListener(PriceFragment priceFragment) {
        fragment = priceFragment;
    }
}
