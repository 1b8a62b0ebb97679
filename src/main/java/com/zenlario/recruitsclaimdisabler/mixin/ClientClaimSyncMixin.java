/*
 * Wipes client claim state each time a single-claim or all-claims sync message finishes its
 * client-side handling, so synced claims do not persist on the client.
 */
package com.zenlario.recruitsclaimdisabler.mixin;

import com.zenlario.recruitsclaimdisabler.ClientClaimState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = {
        "com.talhanation.recruits.network.MessageToClientUpdateClaims",
        "com.talhanation.recruits.network.MessageToClientUpdateClaim"
}, remap = false)
public abstract class ClientClaimSyncMixin {
    // RETURN rather than HEAD: clearing first would be undone when the message body then stores
    // its claim data.
    @Inject(method = "executeClientSide", at = @At("RETURN"), remap = false)
    private void recruitsClaimDisabler$discardSynchronizedClaims(CallbackInfo callback) {
        ClientClaimState.forceDisabled();
    }
}
