// Stand-in for Villager Recruits' single claim sync message: stores the claim it carries on the client.
package com.talhanation.recruits.network;

import com.talhanation.recruits.client.ClientManager;

public class MessageToClientUpdateClaim {
    private final String chunk;
    private final String owner;

    public MessageToClientUpdateClaim(String chunk, String owner) { this.chunk = chunk; this.owner = owner; }

    public void executeClientSide() {
        ClientManager.recruitsClaims.add(owner);
        ClientManager.activeSiegeClaims.put(chunk, owner);
        ClientManager.currentClaim = owner;
    }
}
