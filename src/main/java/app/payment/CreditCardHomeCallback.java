package app.payment;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Price.CreditCardPaymentFragment;

public class CreditCardHomeCallback implements e.b.a.a.f.a {
    public final CreditCardPaymentFragment.PaymentDialogOwner.PaymentDialogOwnerInner parent;

    public CreditCardHomeCallback(CreditCardPaymentFragment.PaymentDialogOwner.PaymentDialogOwnerInner paymentDialogOwnerInner) {
        parent = paymentDialogOwnerInner;
    }


    @Override
    public void a() {
        parent.owner.fragment.navController.navigate(R.id.action_creditCardPaymentFragment_to_nav_home, null, null);
    }
}
