/*
 * Success handler for reading the price document. It fills the price screen's reduction text and
 * button labels from the timer, price and reduction fields, enables the code and credit buttons,
 * and starts a CountdownTicker on the fragment's handler. A missing document leaves the screen
 * unchanged.
 */
package app.payment;

import com.velnoren.essentialword.ui.Price.PriceFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import java.text.MessageFormat;

public final class PriceTimerListener implements OnSuccessListener {
    public final PriceFragment fragment;
    // show the prices and start the offer timer
    @Override
    public final void onSuccess(Object result) {
        DocumentSnapshot snapshot = (DocumentSnapshot) result;
        if (!snapshot.exists()) return;


        String timer = snapshot.getString("timer");
        String totalAmount = snapshot.getString("price");
        String reductionAmount = snapshot.getString("reduction");
        // {0}{1} puts the reduction and the price side by side with no separator. A field absent
        // from the document comes back null, and MessageFormat prints it as "null".
        String reductionMessage = MessageFormat.format("{0}{1} \u0627\u0641\u063a\u0627\u0646\u06cc \u0632\u0645\u0627\u0646 \u0645\u062d\u062f\u0648\u062f \u0627\u0633\u062a.", reductionAmount, totalAmount);
        fragment.reductionText.setText(reductionMessage);
        // Only the code and credit buttons are enabled here; the PayPal button gets a new label,
        // but its enabled state is not changed.
        fragment.activeCodeButton.setEnabled(true);
        fragment.activeCreditButton.setEnabled(true);
        fragment.activeCodeButton.setText(MessageFormat.format("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0627 \u06a9\u064f\u062f{0}\u0627\u0641\u063a\u0627\u0646\u06cc", totalAmount));
        fragment.activeCreditButton.setText(MessageFormat.format("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0627 \u06a9\u0631\u06cc\u062f\u06cc\u062a{0}\u0627\u0641\u063a\u0627\u0646\u06cc", totalAmount));
        fragment.activePaypalButton.setText(MessageFormat.format("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0627 \u067e\u06cc \u067e\u0627\u0644{0}\u0627\u0641\u063a\u0627\u0646\u06cc", totalAmount));

        // The ticker is stored on the fragment and posted with zero delay, so its first run
        // happens when the handler's queue reaches it rather than inside this callback.
        fragment.updateRunnable = new CountdownTicker(fragment, timer);
        fragment.handler.postDelayed(fragment.updateRunnable, 0);
    }
    public PriceTimerListener(PriceFragment priceFragment) {
        fragment = priceFragment;
    }
}
