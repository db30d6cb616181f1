/*
 * Inflates the access-code form. Once the view exists, it sets up the Firestore and auth
 * instances, a WordDatabase and the NavController that the submit handler works with. The submit
 * button forwards to AccessCodeSubmitListener as if a dialog's positive button had been pressed,
 * with a null dialog.
 */
package com.velnoren.essentialword.ui.Price;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.database.WordDatabase;
import app.payment.AccessCodeSubmitListener;
import app.ui.misc.ProgressDialog;

/**
 * Activates the lessons with an access code: an unused matching AccessCode document is marked used
 * and the purchase is recorded for the signed-in user.
 */
public class AccessCodeDetailsFragment extends Fragment {
    public FirebaseFirestore firestore;
    public FirebaseAuth auth;
    public WordDatabase codeManager;
    public ProgressDialog progressDialog;
    public NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.velnoren.essentialword.R.layout.fragment_access_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields are all set before the click listener is attached, so a submit always finds
        // them filled.
        navController = Navigation.findNavController(view);
        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();
        codeManager = new WordDatabase(requireContext());
        EditText codeInput = view.findViewById(com.velnoren.essentialword.R.id.access_code_edit);
        AccessCodeSubmitListener submitListener = new AccessCodeSubmitListener(this, codeInput);
        view.findViewById(com.velnoren.essentialword.R.id.access_code_submit)
                .setOnClickListener(v -> submitListener.onClick(null, DialogInterface.BUTTON_POSITIVE));
    }
}
