// Stand-in for Villager Recruits' world map claim index: counts its invalidations.
package com.talhanation.recruits.client.gui.worldmap.claim;

public class WorldMapClaimIndex {
    public static int invalidations;

    public static void invalidate() { invalidations++; }
}
