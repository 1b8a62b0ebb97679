/*
 * Cancels the listed Villager Recruits claim event handlers at their start, so none of their
 * original bodies run.
 */
package com.zenlario.recruitsclaimdisabler.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "com.talhanation.recruits.ClaimEvents", remap = false)
public abstract class ClaimEventsMixin {
    /**
     * remap false matches these method names exactly as written; each handler takes only the
     * CallbackInfo, which Mixin accepts without the target's own parameters.
     */
    @Inject(
            method = {
                    "onServerStopping",
                    "onWorldSave",
                    "onServerTick",
                    "onBlockBreakEvent",
                    "onBlockPlaceEvent",
                    "onExplosion",
                    "onBucketInteract",
                    "onBlockInteract"
            },
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private void recruitsClaimDisabler$disableClaimEvents(CallbackInfo callback) {
        callback.cancel();
    }

    /**
     * These targets are static, and Mixin requires a static handler for static targets, which is
     * why they need this separate injection.
     */
    @Inject(
            method = {
                    "onRelationChanged",
                    "sendVillagersHome",
                    "siegeOverVillagers"
            },
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void recruitsClaimDisabler$disableStaticClaimActions(CallbackInfo callback) {
        callback.cancel();
    }
}
