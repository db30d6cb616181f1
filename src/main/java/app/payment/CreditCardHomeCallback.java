/*
 * Dialog callback used after a credit-card payment: when run, it navigates from the credit-card
 * payment fragment to home. It reaches that fragment through the nested owner chain
 * parent.owner.fragment.
 */
package app.payment;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Price.CreditCardPaymentFragment;

public class CreditCardHomeCallback implements Closure {
    public final CreditCardPaymentFragment.PaymentDialogOwner.PaymentDialogOwnerInner parent;

    public CreditCardHomeCallback(CreditCardPaymentFragment.PaymentDialogOwner.PaymentDialogOwnerInner paymentDialogOwnerInner) {
        parent = paymentDialogOwnerInner;
    }


    @Override
    public void exec() {
        parent.owner.fragment.navController.navigate(R.id.action_creditCardPaymentFragment_to_nav_home, null, null);
    }
}
