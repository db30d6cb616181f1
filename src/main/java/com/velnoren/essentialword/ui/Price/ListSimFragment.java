/*
 * Lists five SIM operators with their logos and sends the user on to payment for the one chosen.
 * The view setup builds a SimpleAdapter from the parallel simNames and simLogos arrays and wires
 * an info button to the demo screen. Tapping a row shows a loading dialog and fetches the "timer"
 * document from the "TimerPrice" Firestore collection. It then takes the SimModel string that
 * matches the row position and passes it with the position to openCreditCardPayment. That method
 * packs both into a Bundle and navigates through navController, which onViewCreated must set
 * before any row is tapped.
 */
package com.velnoren.essentialword.ui.Price;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavController;

import app.ui.misc.ProgressDialog;

import androidx.navigation.Navigation;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velnoren.essentialword.ui.Adapters.SimModel;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public class ListSimFragment extends Fragment {

    public NavController navController;
    public ProgressDialog loadingDialog;
    /**
     * Order matters: index i here, index i in simLogos and case i in the click switch must name
     * the same operator, e.g. row 2 shows the third name and the third logo and sends
     * getRoshaan().
     */
    public String[] simNames = {"افغان بیسم", "اتصالات", "روشن ", "سلام", "ام تی ان"};
    /**
     * Drawable resource IDs that end up as strings in the row maps; for an ImageView target,
     * SimpleAdapter parses such a string back into a resource ID.
     */
    public int[] simLogos = {com.velnoren.essentialword.R.drawable.afghan_besim,
            com.velnoren.essentialword.R.drawable.etisalat, com.velnoren.essentialword.R.drawable.roshan,
            com.velnoren.essentialword.R.drawable.salam, com.velnoren.essentialword.R.drawable.mtn};
    public FirebaseFirestore firestore;
    public SimModel simModel;
    public ListView simList;
    public ExtendedFloatingActionButton infoButton;
    public Animation animation;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(com.velnoren.essentialword.R.layout.fragment_list_sim, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Kept in a field rather than a local because the static openCreditCardPayment reads it
        // from the fragment passed to it.
        navController=Navigation.findNavController(view);
        CircleImageView imageSim=view.findViewById(com.velnoren.essentialword.R.id.simLogo);
        TextView titleText=view.findViewById(com.velnoren.essentialword.R.id.descTitleList);
        infoButton=view.findViewById(com.velnoren.essentialword.R.id.infomation);

        firestore=FirebaseFirestore.getInstance();
        animation = AnimationUtils.loadAnimation(requireContext(),
                com.velnoren.essentialword.R.anim.in_from_left);
        infoButton.setAnimation(animation);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(com.velnoren.essentialword.R.id.action_listSimFragment_to_demoFragment,null,null);
            }
        });

        //initialize List item
        List<HashMap<String, String>> mapList = new ArrayList<>();
        // The bound 5 equals the length of both arrays, so adding an operator means growing the
        // arrays, this bound and the switch together.
        for (int i = 0; i < 5; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("txt", "" + simNames[i]);
            // Integer.toString keeps every map value a String, which is the type SimpleAdapter
            // binds; the ID turns back into an image when the row is drawn.
            map.put("flag", Integer.toString(simLogos[i]));

            mapList.add(map);
        }
        //connect list item to hash map
        String[] fromMap = {"flag", "txt"};
        // fromMap[k] fills toMap[k] in each item_list_price row: "flag" goes to the simLogo image
        // and "txt" to the descTitleList text.
        int[] toMap = {com.velnoren.essentialword.R.id.simLogo, com.velnoren.essentialword.R.id.descTitleList};

        SimpleAdapter adapter = new SimpleAdapter(view.getContext(), mapList,
                com.velnoren.essentialword.R.layout.item_list_price, fromMap, toMap);
        simList=view.findViewById(com.velnoren.essentialword.R.id.listView_sim);

        simList.setAdapter(adapter);

        //set on item interface
        simList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is stored in a field, so the callbacks below dismiss whichever dialog
                // was shown most recently.
                loadingDialog=ProgressDialog.show(requireContext(),"Loading...");

                // The same document serves every row; it is fetched again on each tap and holds
                // one string per operator, read through SimModel's getters.
                Task<DocumentSnapshot> task=firestore.collection("TimerPrice")
                        .document("timer")
                        .get();
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(executor, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
                        // Only when the document exists is the dialog dismissed and a payment
                        // screen opened.
                        if(documentSnapshot.exists()){
                            loadingDialog.dismiss();
                            simModel = documentSnapshot.toObject(SimModel.class);
                            String roshaan = simModel.getRoshaan();
                            String afghan = simModel.getAfghan();
                            String etisalat = simModel.getEtisalat();
                            String mtn = simModel.getMtn();
                            String salaam = simModel.getSalaam();
                            // position is the tapped row index, so the cases follow simNames: 0
                            // uses getAfghan, 1 getEtisalat, 2 getRoshaan, 3 getSalaam and 4
                            // getMtn.
                            switch (position) {
                                case 0:
                                    openCreditCardPayment(ListSimFragment.this, afghan, position);
                                    break;
                                case 1:
                                    openCreditCardPayment(ListSimFragment.this, etisalat, position);

                                    break;
                                case 2:
                                    openCreditCardPayment(ListSimFragment.this, roshaan, position);

                                    break;
                                case 3:
                                    openCreditCardPayment(ListSimFragment.this, salaam, position);

                                    break;
                                case 4:
                                    openCreditCardPayment(ListSimFragment.this, mtn, position);

                                    break;
                            }
                        }

                    }
                });
                task.addOnFailureListener(executor, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // requireActivity throws if the fragment has been detached before the
                        // failure arrives; the toast is shown before the dialog is closed.
                        Toast.makeText(requireActivity(),"Check internet connection",Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                    }
                });
            }
        });


    }
    /**
     * Open credit card payment.
     *
     * @param sourceFragment the source fragment
     * @param simModel       the sim model
     * @param position       the position
     */
    public static void openCreditCardPayment(
            ListSimFragment sourceFragment,
            String simModel,
            int position
    ) {
        // Builds the navigation arguments for the payment screen from the tapped row. A null
        // string throws IllegalArgumentException before any Bundle exists, so navigation only
        // happens with a non-null value.
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("position", position);
        if (simModel == null) {
            throw new IllegalArgumentException("Argument \"simModel\" is marked as non-null but was passed a null value.");
        }
        arguments.put("simModel", simModel);
        Bundle bundle = new Bundle();
        // Both keys were put above, so the values read back are the ones passed in; e.g. tapping
        // row 2 gives position 2 and the roshaan string.
        bundle.putInt("position", arguments.containsKey("position") ? (Integer) arguments.get("position") : 0);
        bundle.putString("simModel", arguments.containsKey("simModel") ? (String) arguments.get("simModel") : "null");
        // No NavOptions are passed, so the action's own navigation options apply.
        sourceFragment.navController.navigate(
                com.velnoren.essentialword.R.id.action_listSimFragment_to_creditCardPaymentFragment, bundle, null);
    }


}
