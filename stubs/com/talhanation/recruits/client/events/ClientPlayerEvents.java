// Stand-in for Villager Recruits' client world handlers: each records that it ran.
package com.talhanation.recruits.client.events;

import java.util.ArrayList;
import java.util.List;

public class ClientPlayerEvents {
    public static final List<String> handled = new ArrayList<>();

    public void onWorldLoad() { handled.add("onWorldLoad"); }
    public void onWorldUnload() { handled.add("onWorldUnload"); }
}
