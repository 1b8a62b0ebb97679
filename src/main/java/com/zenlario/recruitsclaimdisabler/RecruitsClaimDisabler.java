package com.zenlario.recruitsclaimdisabler;

import net.minecraftforge.fml.common.Mod;

/**
 * Forge mod entry-point. The claim disabling itself is done by the mixins; this class identifies the mod to Forge.
 */
@Mod(RecruitsClaimDisabler.MOD_ID)
public final class RecruitsClaimDisabler {
    public static final String MOD_ID = "recruits_claim_disabler";

    /**
     * Forge constructs this when loading the mod; the constructor only logs.
     */
    public RecruitsClaimDisabler() {
        System.out.println("[Recruits Claim Disabler] Villager Recruits claims are forcibly disabled.");
    }
}
