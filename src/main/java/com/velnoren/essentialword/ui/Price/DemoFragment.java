package com.velnoren.essentialword.ui.Price;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JzvdStd;

import com.google.firebase.firestore.FirebaseFirestore;
import com.velnoren.essentialword.ui.Adapters.SimModel;

import app.network.NetworkChecker;

import d.a.s;
import d.a.w;

import e.i.a.b.k.a0;
import e.i.a.b.k.e_2;
import e.i.a.b.k.f_2;
import e.i.a.b.k.h_2;
import e.i.a.b.k.j_2;
import e.i.c.v.l;

import java.util.concurrent.Executor;

/**
 * Plays a single demo video whose source string comes from SimModel.getVideo() of the same
 * "TimerPrice"/"timer" document that PriceFragment and ListSimFragment read.
 */
public class DemoFragment extends Fragment {

    public FirebaseFirestore firestore;
    public SimModel simModel;
    public JzvdStd player;

    @Override
    public void onDestroy() {
        super.onDestroy();
        w.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        w.r();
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

        // player is looked up before the fetch starts, so the success callback can use it
        // directly.
        firestore = FirebaseFirestore.b();
        h_2<l> documentSnapshotTask=firestore.a("TimerPrice")
                .h("timer")
                .a();
        a0<l> task = (a0<l>) documentSnapshotTask;
        Executor executor = j_2.a;
        task.f(executor, new f_2() {
            @Override
            public void b(Object result) {
                l documentSnapshot = (l) result;
                simModel=documentSnapshot.d(SimModel.class);

                String video=simModel.getVideo();
                // The player only gets a source and becomes visible on success. On failure it is
                // left untouched and the user is handed to NetworkChecker.
                player.x(new s(video, ""), 0, JZMediaSystem.class);
                player.setVisibility(View.VISIBLE);
            }
        });
        task.d(executor, new e_2() {
            @Override
            public void e(Exception e) {
                NetworkChecker networkChecker=new NetworkChecker();
                networkChecker.checkInternetWithWarning(requireContext(),requireActivity());
            }
        });
    }
}
