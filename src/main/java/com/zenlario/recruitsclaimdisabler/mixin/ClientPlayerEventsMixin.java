/*
 * Hooks the client world load and unload handlers so that ClientClaimState.forceDisabled runs
 * before their own code.
 */
package com.zenlario.recruitsclaimdisabler.mixin;

import com.zenlario.recruitsclaimdisabler.ClientClaimState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Clears client-side claim state when a world is loaded or unloaded. */
@Mixin(targets = "com.talhanation.recruits.client.events.ClientPlayerEvents", remap = false)
public abstract class ClientPlayerEventsMixin {
    /**
     * The injection is not cancellable, so the original handler still runs in full after the state
     * is cleared.
     */
    @Inject(method = {"onWorldLoad", "onWorldUnload"}, at = @At("HEAD"), remap = false)
    private void recruitsClaimDisabler$clearClaimState(CallbackInfo callback) {
        ClientClaimState.forceDisabled();
    }
}
