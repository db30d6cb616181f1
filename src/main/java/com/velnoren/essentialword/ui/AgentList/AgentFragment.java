/*
 * Shows a live list of agent documents, newest first. onViewCreated sets up a vertical
 * RecyclerView, queries the AgentList collection ordered by timestamp descending, and wraps the
 * query in a FirestoreArray whose parser turns each snapshot into an AgentModel. The options tie
 * listening to the view's lifecycle, so the adapter starts and stops without manual calls. The
 * progress wheel is shown before the query and hidden only inside the parser, so it stays visible
 * while the collection is empty.
 */
package com.velnoren.essentialword.ui.AgentList;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.firebase.ui.firestore.SnapshotParser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.velnoren.essentialword.R;

import java.util.Objects;

public class AgentFragment extends Fragment implements AgentAdapter.OnAgentClickListener {

    public ProgressWheel progressWheel;
    public AgentAdapter adapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        return inflater.inflate(R.layout.fragment_agent, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TextView agentTitle = view.findViewById(R.id.agentTitle);
        RecyclerView agentListBottom = view.findViewById(R.id.agentlistBottom);
        progressWheel = view.findViewById(R.id.progress_wheel_agent);
        Context ctx = requireContext();
        agentListBottom.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.VERTICAL, false));
        // setHasFixedSize tells RecyclerView that item changes don't alter its own size, so it can
        // skip full relayouts.
        agentListBottom.setHasFixedSize(true);
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        agentTitle.setText("لیست نمایندگی ها");
        progressWheel.setVisibility(View.VISIBLE);
        // Firestore's orderBy leaves out documents that lack a timestamp field, so such agents
        // never appear.
        Query query = firebaseFirestore.collection("AgentList").orderBy("timestamp", Query.Direction.DESCENDING);
        // MetadataChanges.EXCLUDE keeps metadata-only changes, such as a pending-write flag
        // flipping, from producing a new snapshot.
        FirestoreArray<AgentModel> agents = new FirestoreArray(query, MetadataChanges.EXCLUDE, new SnapshotParser<AgentModel>() {
            @Override
            public AgentModel parseSnapshot(@NonNull DocumentSnapshot snapshot) {
                AgentModel agent = snapshot.toObject(AgentModel.class);
                // Runs for each document parsed, so the wheel is hidden again on every update with
                // no further effect.
                progressWheel.setVisibility(View.GONE);
                // requireNonNull throws if toObject returns null, which it does for a snapshot of
                // a nonexistent document.
                return Objects.requireNonNull(agent);
            }
        });

        FirestoreRecyclerOptions<AgentModel> options = new FirestoreRecyclerOptions.Builder<AgentModel>()
                .setSnapshotArray(agents)
                .setLifecycleOwner(getViewLifecycleOwner())
                .build();

        adapter = new AgentAdapter(options, requireContext(), this);
        agentListBottom.setAdapter(adapter);

    }
}
