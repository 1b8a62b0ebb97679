// Stand-in for Villager Recruits' server claim manager: owners keyed by chunk "x,z".
package com.talhanation.recruits.world;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecruitsClaimManager {
    public final Map<String, String> claims = new HashMap<>();
    public final Set<String> sieges = new HashSet<>();
    public final List<String> sent = new ArrayList<>();

    public void load(Map<String, String> saved) { claims.putAll(saved); }
    public void save(Map<String, String> target) { target.putAll(claims); }
    public void addOrUpdateClaim(String chunk, String owner) { claims.put(chunk, owner); }
    public void addActiveSiege(String chunk) { sieges.add(chunk); }
    public void removeActiveSiege(String chunk) { sieges.remove(chunk); }
    public void broadcastClaimsToAll() { sent.addAll(claims.keySet()); }
    public void broadcastClaimUpdateTo(String chunk) { sent.add(chunk); }
    public void broadcastClaimUpdateToAll(String chunk) { sent.add(chunk); }
    public String getClaim(String chunk) { return claims.get(chunk); }
    public List<String> getAllClaims() { return new ArrayList<>(claims.values()); }
    public Collection<String> getActiveSieges() { return sieges; }
    public boolean isActiveSiege(String chunk) { return sieges.contains(chunk); }
    public boolean claimExists(String chunk) { return claims.containsKey(chunk); }
    public static String getClaimAt(String chunk, Map<String, String> claims) { return claims.get(chunk); }
}
