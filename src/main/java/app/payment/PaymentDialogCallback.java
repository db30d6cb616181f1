/*
 * Adapter that receives a boolean paid flag through method a of the implemented interface and
 * forwards it unchanged to the payment dialog owner's onBillingResult.
 */
package app.payment;

import com.velnoren.essentialword.ui.Price.CreditCardPaymentFragment;

public class PaymentDialogCallback implements e.k.a.c_2.b_2 {
    public final CreditCardPaymentFragment.PaymentDialogOwner owner;

    public PaymentDialogCallback(CreditCardPaymentFragment.PaymentDialogOwner paymentDialogOwner) {
        owner = paymentDialogOwner;
    }

    @Override
    public void a(boolean paid) {
        owner.onBillingResult(paid);
    }
}
