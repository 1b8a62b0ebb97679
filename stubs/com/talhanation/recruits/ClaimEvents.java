// Stand-in for Villager Recruits' server claim event handlers: each records that it ran.
package com.talhanation.recruits;

import java.util.ArrayList;
import java.util.List;

public class ClaimEvents {
    public static final List<String> handled = new ArrayList<>();

    public void onServerStopping() { handled.add("onServerStopping"); }
    public void onWorldSave() { handled.add("onWorldSave"); }
    public void onServerTick() { handled.add("onServerTick"); }
    public void onBlockBreakEvent() { handled.add("onBlockBreakEvent"); }
    public void onBlockPlaceEvent() { handled.add("onBlockPlaceEvent"); }
    public void onExplosion() { handled.add("onExplosion"); }
    public void onBucketInteract() { handled.add("onBucketInteract"); }
    public void onBlockInteract() { handled.add("onBlockInteract"); }
    public static void onRelationChanged() { handled.add("onRelationChanged"); }
    public static void sendVillagersHome() { handled.add("sendVillagersHome"); }
    public static void siegeOverVillagers() { handled.add("siegeOverVillagers"); }
}
