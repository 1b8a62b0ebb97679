// Stand-in for Villager Recruits' full claim sync message: stores the owners it carries on the client.
package com.talhanation.recruits.network;

import java.util.List;

import com.talhanation.recruits.client.ClientManager;

public class MessageToClientUpdateClaims {
    private final List<String> owners;

    public MessageToClientUpdateClaims(List<String> owners) { this.owners = owners; }

    public void executeClientSide() {
        ClientManager.configValueIsClaimingAllowed = true;
        ClientManager.recruitsClaims.addAll(owners);
    }
}
