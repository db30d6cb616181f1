/*
 * Binds agent records from a FirebaseUI Firestore adapter to a RecyclerView. onCreateViewHolder
 * inflates one item row per holder. onBindViewHolder casts the untyped holder and model to their
 * agent types, and bindAgent then copies the address and name into the row's two text views. The
 * adapter extends the raw type, so its options must hold AgentModel items or the cast fails at
 * bind time.
 */
package com.velnoren.essentialword.ui.AgentList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.velnoren.essentialword.R;

public class AgentAdapter extends FirestoreRecyclerAdapter {
    public final Context context;

    public AgentAdapter(FirestoreRecyclerOptions<AgentModel> options, Context context, OnAgentClickListener listener) {
        super(options);
        this.context=context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createAgentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull Object model) {
        // These casts are needed because the raw superclass passes Object. The holder is always an
        // AgentViewHolder, since createAgentViewHolder makes every holder here.
        final AgentViewHolder agentHolder = (AgentViewHolder) holder;
        final AgentModel agent = (AgentModel) model;
        bindAgent(agentHolder,agent);
    }

    public void bindAgent(AgentViewHolder holder,AgentModel agent){
        // address goes into the description view and agentsir into the name view.
        holder.descText.setText(agent.getAddress());
        holder.nameText.setText(agent.getAgentsir());
    }

    public AgentViewHolder createAgentViewHolder(ViewGroup parent){
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.agnet_item, parent, false);
        return new AgentViewHolder(itemView);
    }

    /**
     * Declares no methods; AgentFragment implements it only so it can pass itself to the
     * constructor.
     */
    public interface OnAgentClickListener{

    }

    /**
     * Not static, so each holder holds a reference to its adapter. It looks up the two text views
     * once when created, so binding does not search the row again.
     */
    public class AgentViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public TextView descText;
        public AgentViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText=itemView.findViewById(R.id.agentName);
            descText=itemView.findViewById(R.id.agentdesc);
        }
    }
}
