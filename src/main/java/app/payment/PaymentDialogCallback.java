package app.payment;

import com.velnoren.essentialword.ui.Price.CreditCardPaymentFragment;

public class PaymentDialogCallback implements e.k.a.c_2.b_2 {
    public PaymentDialogCallback(CreditCardPaymentFragment.PaymentDialogOwner paymentDialogOwner) {
    }
}
