/*
 * Holds one agent's address and agentsir strings. The empty constructor, getters and setters let
 * snapshot.toObject in AgentFragment build it, and @Keep preserves those names through code
 * shrinking.
 */
package com.velnoren.essentialword.ui.AgentList;

import androidx.annotation.Keep;

@Keep
public class AgentModel {

    private String address;
    private String agentsir;

    public AgentModel() {
    }

    public AgentModel(String address, String agentsir) {
        this.address = address;
        this.agentsir = agentsir;
    }

    public String getAddress() {
        return address;
    }

    public String getAgentsir() {
        return agentsir;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentsir(String agentsir) {
        this.agentsir = agentsir;
    }
}
