/*
 * Shows the activation price screen: three payment buttons, a countdown of days, hours, minutes
 * and seconds, and a chat shortcut. onViewCreated looks up the views, disables the credit and code
 * buttons and gives all three buttons the same placeholder text. It then passes the fragment
 * itself to SimListNavListener, AccessCodeNavListener and ComingSoonListener as click handlers.
 * Next it reads the "timer" document of the "TimerPrice" Firestore collection and hands the result
 * to PriceTimerListener on the main thread. Those listeners receive this fragment, so its public
 * view fields, handler and updateRunnable are the state open to them.
 */
package com.velnoren.essentialword.ui.Price;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.payment.AccessCodeNavListener;
import app.payment.ComingSoonListener;
import app.payment.PriceTimerListener;
import app.payment.SimListNavListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Objects;
import java.util.concurrent.Executor;

public class PriceFragment extends Fragment {

    public static final int noFlags;


    static {
        noFlags = 0;
    }



    public TextView daysText,hoursText,minutesText,secondsText,reductionText;
    /**
     * Handler() with no Looper argument binds to the Looper of the thread that constructs the
     * fragment, so posted runnables run on that thread.
     */
    public final Handler handler = new Handler();
    public NavController navController;
    public FloatingActionButton whatsAppButton;

    public Button activeCreditButton, activeCodeButton, activePaypalButton;
    public LinearLayout offerEndedLayout,countdownLayout;
    /**
     * Assigned outside this class; onStop removes it from handler so that no pending post of it
     * runs after the fragment stops.
     */
    public Runnable updateRunnable;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(com.velnoren.essentialword.R.layout.fragment_price, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        activeCreditButton = view.findViewById(com.velnoren.essentialword.R.id.active_cradit_btn);
        activeCodeButton = view.findViewById(com.velnoren.essentialword.R.id.active_code_btn);
        whatsAppButton=view.findViewById(com.velnoren.essentialword.R.id.WhatsAppPrice);

        //disable button
        activeCreditButton.setEnabled(false);
        // Only the credit and code buttons start disabled here; activePaypalButton is left
        // enabled.
        activeCodeButton.setEnabled(false);

        //enable options menu
        setHasOptionsMenu(true);

        activePaypalButton = view.findViewById(com.velnoren.essentialword.R.id.active_paypal_btn);
        offerEndedLayout=view.findViewById(com.velnoren.essentialword.R.id.linear_layout_1);
        // Both layouts are stored in fields, unlike eventText, so code outside onViewCreated can
        // reach them through the fragment.
        countdownLayout=view.findViewById(com.velnoren.essentialword.R.id.linear_layout_2);
        TextView eventText=view.findViewById(com.velnoren.essentialword.R.id.tv_event);
        daysText=view.findViewById(com.velnoren.essentialword.R.id.tv_days);
        hoursText=view.findViewById(com.velnoren.essentialword.R.id.tv_hour);
        minutesText=view.findViewById(com.velnoren.essentialword.R.id.tv_minute);
        secondsText=view.findViewById(com.velnoren.essentialword.R.id.tv_second);
        reductionText=view.findViewById(com.velnoren.essentialword.R.id.reduction_tv);

        //Initial state of buttons
        activeCodeButton.setText("درحال دریافت...");
        activeCreditButton.setText("درحال دریافت...");
        activePaypalButton.setText("درحال دریافت...");


        whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    String whatsAppPackage = "com.whatsapp";
                    String phoneNumber= "15550100000";
                    String message= "how we can help you.";
                    PackageManager packageManager = requireActivity().getPackageManager();
                    boolean installed;
                    try
                    {
                        // Only used as a presence test: NameNotFoundException from this call is
                        // what sets installed to false.
                        packageManager.getPackageInfo(whatsAppPackage, PackageManager.GET_ACTIVITIES );
                        installed = true;
                    }
                    catch ( PackageManager.NameNotFoundException e )
                    {
                        installed = false;
                    }
                    if ( installed )
                    {
                        // phoneNumber and message are concatenated into the query string without
                        // encoding, so an '&' or '#' added to message would split or cut the text
                        // parameter.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="+ phoneNumber +"&text="+message));
                        startActivity(intent);
                    }
                    else
                    {
                        // WhatsApp is not installed
                        Toast.makeText(requireActivity(),"Whatsapp is not installed",Toast.LENGTH_SHORT).show();
                    }
                }
                catch ( Exception e ){
                    // Shows the exception's toString, e.g. an ActivityNotFoundException if nothing
                    // can open the link.
                    Toast.makeText( requireContext(), e + "", Toast.LENGTH_SHORT ).show();
                }
            }
        } );

        //Access set time from firebase firestore

        FirebaseFirestore firestore=FirebaseFirestore.getInstance();

        // The cast throws ClassCastException if the host is not AppCompatActivity, and requireNonNull throws if
        // getSupportActionBar() returns null, so this screen assumes both hold.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar())
                .setTitle("Activation");

        //Grab navigation
        navController= Navigation.findNavController(view);
        // Each listener receives the fragment itself; navController is assigned just above, so it
        // is set before any of these clicks can fire.
        activeCreditButton.setOnClickListener(new SimListNavListener(this));
        activeCodeButton.setOnClickListener(new AccessCodeNavListener(this));
        activePaypalButton.setOnClickListener(new ComingSoonListener(this));

        //Get time event from firebase
        Task<DocumentSnapshot> task =
                firestore.collection("TimerPrice")
                        .document("timer")
                        .get();
        // MAIN_THREAD runs both callbacks on the UI thread, where PriceTimerListener can update
        // the text views.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, new PriceTimerListener(this));
        task.addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // requireContext throws if the fragment has been detached before the failure
                // arrives.
                Toast.makeText(requireContext(),e+"",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing updateRunnable here stops any pending post of it on handler once the screen is
        // no longer visible.
        handler.removeCallbacks(updateRunnable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId=item.getItemId();
        // Items other than action_agent fall through to return false without any action.
        if(itemId==com.velnoren.essentialword.R.id.action_agent){
            navController.navigate(com.velnoren.essentialword.R.id.action_priceFragment_to_agentFragment,null,null);
        }
        // Returning false marks the item as not consumed, even after navigating, so other handlers
        // can still receive it.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called because setHasOptionsMenu(true) was set in onViewCreated; agent_menu supplies the
        // action_agent item handled above.
        requireActivity().getMenuInflater().inflate(com.velnoren.essentialword.R.menu.agent_menu,menu);
    }

}
