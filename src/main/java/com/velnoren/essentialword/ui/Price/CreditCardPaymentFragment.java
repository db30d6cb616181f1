/*
 * Sets up the payment screen in two stages. onCreateView wraps the layout's views in a
 * ProgressHudBinding. onViewCreated reads the SIM index from the arguments, disables the pay
 * button, shows a loading dialog and fetches the TimerPrice/timer document. PaymentStatusListener
 * handles a fetched price using the pay button and the price text, while a failed fetch dismisses
 * the dialog and shows a toast. The pay button passes the SIM index, the pin and a
 * PaymentDialogCallback to the billing call, and PaymentDialogOwner turns the reported outcome
 * into either a toast, or a recorded purchase plus a success dialog.
 */
package com.velnoren.essentialword.ui.Price;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.fragment.app.Fragment;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.database.WordDatabase;
import app.payment.CreditCardHomeCallback;
import app.payment.CreditCardPaymentArgs;
import app.payment.PaymentDialogCallback;
import app.payment.PaymentStatusListener;
import app.ui.binding.ProgressHudBinding;
import app.ui.misc.ProgressDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Objects;

/**
 * Pays for the lessons from the credit of the chosen operator's SIM. The purchase is recorded for
 * the signed-in user only when the operator's billing answers paid.
 */
public class CreditCardPaymentFragment extends Fragment {
    public ProgressHudBinding binding;
    public ProgressDialog progressDialog;
    public NavController navController;
    public ImageView profileImage;
    public String pin;
    /**
     * Read from the arguments' position entry in onViewCreated, before the pay button can be
     * clicked.
     */
    public int simIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.velnoren.essentialword.R.layout.fragment_credit_card_payment, container, false);
        binding = new ProgressHudBinding((ConstraintLayout) root,
                root.findViewById(com.velnoren.essentialword.R.id.pay_hint),
                root.findViewById(com.velnoren.essentialword.R.id.pay_button),
                root.findViewById(com.velnoren.essentialword.R.id.operator_logo),
                root.findViewById(com.velnoren.essentialword.R.id.cancel_pay_button),
                root.findViewById(com.velnoren.essentialword.R.id.price_text),
                root.findViewById(com.velnoren.essentialword.R.id.progress_wheel_pay),
                root.findViewById(com.velnoren.essentialword.R.id.pay_title));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        simIndex = CreditCardPaymentArgs.fromBundle(requireArguments()).getPosition();
        profileImage = view.findViewById(com.velnoren.essentialword.R.id.operator_logo);
        TextView priceText = view.findViewById(com.velnoren.essentialword.R.id.price_text);
        // Disabled before the price request starts. Only PaymentStatusListener receives the button
        // after that, so a failed request leaves it disabled.
        binding.leftButton.setEnabled(false);
        // The failure listener dismisses this dialog. The success listener gets the fragment,
        // which holds the dialog in this field.
        progressDialog = ProgressDialog.show(requireContext(), "Loading...");
        Task task = FirebaseFirestore.getInstance().collection("TimerPrice").document("timer").get();
        // Both listeners run on the main thread, so they can touch views and show toasts directly.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new PaymentStatusListener(this, binding.leftButton, priceText));
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> {
            progressDialog.dismiss();
            Toast.makeText(requireContext(), "Check internet connection", Toast.LENGTH_SHORT).show();
        });
        binding.leftButton.setOnClickListener(v -> e.k.a.c_2.a(simIndex, pin, new PaymentDialogCallback(new PaymentDialogOwner(this))));
        // The cancel button only pops the back stack and leaves the payment fields untouched.
        binding.rightButton.setOnClickListener(v -> navController.popBackStack());
    }

    /**
     * Receives the operator's billing answer for its fragment.
     */
    public static class PaymentDialogOwner {
        public final CreditCardPaymentFragment fragment;

        public PaymentDialogOwner(CreditCardPaymentFragment fragment) {
            this.fragment = fragment;
        }

        public void onBillingResult(boolean paid) {
            // An unpaid outcome stops after a long toast, with nothing recorded and no dialog
            // shown.
            if (!paid) {
                Toast.makeText(fragment.requireContext(), "Payment was not made.", Toast.LENGTH_LONG).show();
                return;
            }
            // requireNonNull throws NullPointerException when the checked value is null as a paid
            // result arrives, before anything is recorded.
            String userId = Objects.requireNonNull(FirebaseAuth.getInstance().f).g();
            // The purchase is stored before the success dialog opens, so dismissing the dialog
            // does not undo it.
            new WordDatabase(fragment.x0()).addPriceRecord(userId);
            AwesomeSuccessDialog builder = new AwesomeSuccessDialog(fragment.requireActivity());
            builder.tvTitle.setText("Congratulations");
            builder.setMessage(fragment.getString(com.velnoren.essentialword.R.string.all_dars_active_text));
            builder.setPositiveButtonText(fragment.getString(com.velnoren.essentialword.R.string.dialog_ok_button));
            // The positive button's handler gets a chain of wrappers that ends at this owner,
            // which holds the fragment.
            builder.setPositiveButtonClick(new CreditCardHomeCallback(new PaymentDialogOwnerInner(this)));
            builder.show();
        }

        /**
         * Leads the success dialog's button back to its owner.
         */
        public static class PaymentDialogOwnerInner {
            public final PaymentDialogOwner owner;

            public PaymentDialogOwnerInner(PaymentDialogOwner owner) {
                this.owner = owner;
            }
        }
    }
}
