/*
 * Shows a demo video whose address comes from Firestore. Once the view exists, it reads the
 * "timer" document of the "TimerPrice" collection and maps it to SimModel. It then gives the video
 * URL to a JzvdStd player, which is made visible only after setUp. A failed read runs
 * NetworkChecker's internet warning instead of touching the player. The lifecycle hooks keep
 * playback in step with the fragment: pausing the fragment pauses Jzvd playback, and destroying it
 * releases the videos.
 */
package com.velnoren.essentialword.ui.Price;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JzvdStd;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velnoren.essentialword.ui.Adapters.SimModel;

import app.network.NetworkChecker;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public class DemoFragment extends Fragment {

    public FirebaseFirestore firestore;
    public SimModel simModel;
    /**
     * Looked up in onViewCreated and used only after the Firestore read succeeds, so it stays
     * unset until the view is created.
     */
    public JzvdStd player;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A static call on Jzvd rather than on player, so it acts on playback held by the library,
        // not on a single view.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also static; pausing here keeps the video from playing on while the fragment is not in
        // the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(com.velnoren.essentialword.R.layout.fragment_demo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //Access video Demo
        player = view.findViewById(com.velnoren.essentialword.R.id.playerImageico);

        firestore = FirebaseFirestore.getInstance();
        Task<DocumentSnapshot> task=firestore.collection("TimerPrice")
                .document("timer")
                .get();
        // MAIN_THREAD makes both listeners run on the UI thread, which they need because they
        // change player and call requireContext.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
                simModel=documentSnapshot.toObject(SimModel.class);

                String video=simModel.getVideo();
                // The document's video string becomes the data source with an empty title; setUp
                // comes before setVisibility, so the player is never shown without a source.
                player.setUp(new JZDataSource(video, ""), 0, JZMediaSystem.class);
                player.setVisibility(View.VISIBLE);
            }
        });
        task.addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                NetworkChecker networkChecker=new NetworkChecker();
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // was detached before the failure arrived.
                networkChecker.checkInternetWithWarning(requireContext(),requireActivity());
            }
        });
    }
}
