/*
 * Wipes Villager Recruits client claim state by reflection: two static flags are set false, the
 * stored claims and active sieges are emptied in place, the current claim is nulled, and the world
 * map claim index is invalidated. The mixins call forceDisabled after claim sync messages are
 * handled and when a client world loads or unloads. Every target member is static, so each lookup
 * uses a null receiver. All steps share one try block, so the first missing class, field or method
 * stops the remaining steps and prints a single error line.
 */
package com.zenlario.recruitsclaimdisabler;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * Resets the Villager Recruits client-side claim state through reflection.
 */
public final class ClientClaimState {
    private ClientClaimState() {
    }

    public static void forceDisabled() {
        try {
            Class<?> clientManager = Class.forName("com.talhanation.recruits.client.ClientManager");

            setBoolean(clientManager, "configValueIsClaimingAllowed", false);
            setBoolean(clientManager, "configFogOfWarEnabled", false);
            clearCollection(clientManager, "recruitsClaims");
            clearMap(clientManager, "activeSiegeClaims");
            setObject(clientManager, "currentClaim", null);

            Class.forName("com.talhanation.recruits.client.gui.worldmap.claim.WorldMapClaimIndex")
                    .getDeclaredMethod("invalidate")
                    .invoke(null);
        } catch (ReflectiveOperationException | LinkageError exception) {
            System.err.println("[Recruits Claim Disabler] Could not clear client claim state: " + exception.getMessage());
        }
    }

    private static void setBoolean(Class<?> type, String name, boolean value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.setBoolean(null, value);
    }

    private static void setObject(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void clearCollection(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        // A null or non-collection value is skipped; clearing in place rather than replacing the
        // field means any other holder of the same collection reference also sees it empty.
        if (value instanceof Collection<?> collection) {
            collection.clear();
        }
    }

    private static void clearMap(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        if (value instanceof Map<?, ?> map) {
            map.clear();
        }
    }

}
