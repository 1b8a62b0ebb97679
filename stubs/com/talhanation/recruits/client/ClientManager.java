// Stand-in for Villager Recruits' client state holder: the claim fields that the mod clears.
package com.talhanation.recruits.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientManager {
    public static boolean configValueIsClaimingAllowed = true;
    public static boolean configFogOfWarEnabled = true;
    public static List<String> recruitsClaims = new ArrayList<>();
    public static Map<String, String> activeSiegeClaims = new HashMap<>();
    public static String currentClaim;
}
