/*
 * Neutralizes the Villager Recruits claim manager: its methods that load, save, change or
 * broadcast claims and sieges are cancelled at their start, and its queries return empty answers.
 * Callers therefore find no claim at any position, no claims in the list, no active sieges, and
 * nothing is ever sent to clients.
 */
package com.zenlario.recruitsclaimdisabler.mixin;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com.talhanation.recruits.world.RecruitsClaimManager", remap = false)
public abstract class RecruitsClaimManagerMixin {
    /**
     * All of these targets return void, so cancelling simply skips their bodies; remap false keeps
     * the names unmapped.
     */
    @Inject(
            method = {
                    "load",
                    "save",
                    "addOrUpdateClaim",
                    "addActiveSiege",
                    "removeActiveSiege",
                    "broadcastClaimsToAll",
                    "broadcastClaimUpdateTo",
                    "broadcastClaimUpdateToAll"
            },
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private void recruitsClaimDisabler$disableClaimMutationAndSync(CallbackInfo callback) {
        callback.cancel();
    }

    @Inject(method = "getClaim", at = @At("HEAD"), cancellable = true, remap = false)
    private void recruitsClaimDisabler$alwaysReturnNoClaim(CallbackInfoReturnable<Object> callback) {
        // setReturnValue also cancels the call, so the original lookup never runs and every caller
        // must cope with a null claim.
        callback.setReturnValue(null);
    }

    @Inject(method = "getAllClaims", at = @At("HEAD"), cancellable = true, remap = false)
    private void recruitsClaimDisabler$alwaysReturnNoClaims(CallbackInfoReturnable<List<?>> callback) {
        // Collections.emptyList is a shared immutable list, so a caller that tries to add to the
        // result gets UnsupportedOperationException.
        callback.setReturnValue(Collections.emptyList());
    }

    @Inject(method = "getActiveSieges", at = @At("HEAD"), cancellable = true, remap = false)
    private void recruitsClaimDisabler$alwaysReturnNoSieges(CallbackInfoReturnable<Collection<?>> callback) {
        callback.setReturnValue(Collections.emptyList());
    }

    @Inject(method = "isActiveSiege", at = @At("HEAD"), cancellable = true, remap = false)
    private void recruitsClaimDisabler$neverTreatClaimAsSiege(CallbackInfoReturnable<Boolean> callback) {
        callback.setReturnValue(false);
    }

    @Inject(method = "claimExists", at = @At("HEAD"), cancellable = true, remap = false)
    private void recruitsClaimDisabler$claimNeverExists(CallbackInfoReturnable<Boolean> callback) {
        callback.setReturnValue(false);
    }

    @Inject(method = "getClaimAt", at = @At("HEAD"), cancellable = true, remap = false)
    private static void recruitsClaimDisabler$staticClaimLookupReturnsNothing(CallbackInfoReturnable<Object> callback) {
        callback.setReturnValue(null);
    }
}
