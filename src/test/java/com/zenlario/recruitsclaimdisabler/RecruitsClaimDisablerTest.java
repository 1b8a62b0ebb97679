/*
 * Checks, with the mod's mixins applied once for the whole class, that Villager Recruits' claim
 * features are switched off. Server claim handlers must return before their bodies run, and the
 * claim manager must keep, save and send nothing and report no claim. The client must be left with
 * empty claim state after each sync message and each world load or unload. The library classes
 * hold their data in static fields shared by all tests, so the sync test compares a count taken
 * before and after rather than from zero.
 */
package com.zenlario.recruitsclaimdisabler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.talhanation.recruits.ClaimEvents;
import com.talhanation.recruits.client.ClientManager;
import com.talhanation.recruits.client.events.ClientPlayerEvents;
import com.talhanation.recruits.client.gui.worldmap.claim.WorldMapClaimIndex;
import com.talhanation.recruits.network.MessageToClientUpdateClaim;
import com.talhanation.recruits.network.MessageToClientUpdateClaims;
import com.talhanation.recruits.world.RecruitsClaimManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInMixinService;

class RecruitsClaimDisablerTest {
    /**
     * Must run before the tests touch any library class, so that those classes are loaded through
     * the mixin transformer; start() returns at once if it was already called.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        StandInMixinService.start();
    }

    @Test
    void modsTomlDeclaresTheModId() throws Exception {
        // A missing mods.toml gives a null stream, so the test then fails with a
        // NullPointerException instead of an assertion.
        try (InputStream in = RecruitsClaimDisabler.class.getResourceAsStream("/META-INF/mods.toml")) {
            String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(toml.contains("modId=\"" + RecruitsClaimDisabler.MOD_ID + "\""));
        }
    }

    @Test
    void claimEventsDoNothing() {
        ClaimEvents events = new ClaimEvents();
        events.onServerStopping();
        events.onWorldSave();
        events.onServerTick();
        events.onBlockBreakEvent();
        events.onBlockPlaceEvent();
        events.onExplosion();
        events.onBucketInteract();
        events.onBlockInteract();
        ClaimEvents.onRelationChanged();
        ClaimEvents.sendVillagersHome();
        ClaimEvents.siegeOverVillagers();
        // Each handler body records its name in handled, so an empty list shows that all eleven
        // calls, the static ones included, ended before their bodies ran.
        assertEquals(List.of(), ClaimEvents.handled);
    }

    @Test
    void claimManagerKeepsSavesSendsAndReportsNoClaim() {
        RecruitsClaimManager manager = new RecruitsClaimManager();
        manager.load(Map.of("1,2", "Alice"));
        manager.addOrUpdateClaim("3,4", "Bob");
        manager.addActiveSiege("3,4");
        manager.broadcastClaimsToAll();
        manager.broadcastClaimUpdateTo("3,4");
        manager.broadcastClaimUpdateToAll("3,4");
        Map<String, String> saved = new HashMap<>();
        manager.save(saved);
        // Every write path has run by this point, and all four collections must still be empty,
        // including the map that save was asked to fill.
        assertTrue(manager.claims.isEmpty() && manager.sieges.isEmpty() && manager.sent.isEmpty() && saved.isEmpty());

        // Fills the fields directly, going around the blocked writers, so the readers below are
        // tested against data that is really there; 5,6 surviving removeActiveSiege shows that
        // removal is blocked too.
        manager.claims.put("5,6", "Carol");
        manager.sieges.add("5,6");
        manager.removeActiveSiege("5,6");
        assertEquals(List.of("5,6"), List.copyOf(manager.sieges));
        assertNull(manager.getClaim("5,6"));
        assertNull(RecruitsClaimManager.getClaimAt("5,6", manager.claims));
        assertEquals(List.of(), manager.getAllClaims());
        assertTrue(manager.getActiveSieges().isEmpty());
        assertFalse(manager.isActiveSiege("5,6"));
        assertFalse(manager.claimExists("5,6"));
    }

    @Test
    void syncedClaimsAreWipedAfterEachMessage() {
        // Neither message's own body calls invalidate, so the expected rise of 2, one per message,
        // has to come from the mod.
        int invalidations = WorldMapClaimIndex.invalidations;
        new MessageToClientUpdateClaims(List.of("Alice")).executeClientSide();
        assertClientStateCleared();
        new MessageToClientUpdateClaim("1,2", "Bob").executeClientSide();
        assertClientStateCleared();
        assertEquals(invalidations + 2, WorldMapClaimIndex.invalidations);
    }

    @Test
    void worldLoadAndUnloadClearClaimsAndStillRunHandlers() {
        ClientPlayerEvents events = new ClientPlayerEvents();
        for (Runnable handler : List.<Runnable>of(events::onWorldLoad, events::onWorldUnload)) {
            // State is refilled before each handler, so onWorldUnload must clear it on its own
            // rather than relying on what onWorldLoad left behind.
            ClientManager.recruitsClaims.add("Alice");
            ClientManager.activeSiegeClaims.put("1,2", "Alice");
            ClientManager.currentClaim = "Alice";
            ClientManager.configValueIsClaimingAllowed = true;
            handler.run();
            assertClientStateCleared();
        }
        assertEquals(List.of("onWorldLoad", "onWorldUnload"), ClientPlayerEvents.handled);
    }

    private static void assertClientStateCleared() {
        assertTrue(ClientManager.recruitsClaims.isEmpty() && ClientManager.activeSiegeClaims.isEmpty());
        assertNull(ClientManager.currentClaim);
        // configFogOfWarEnabled is never set by these tests but starts true, so this passes only
        // if the mod has turned it off.
        assertFalse(ClientManager.configValueIsClaimingAllowed || ClientManager.configFogOfWarEnabled);
    }
}
