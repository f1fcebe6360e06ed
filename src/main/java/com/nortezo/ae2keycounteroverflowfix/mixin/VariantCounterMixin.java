/*
 * Clamps amounts given to VariantCounter.add so that a key's count cannot overflow a long, reading
 * the current count through the invoked get.
 */
package com.nortezo.ae2keycounteroverflowfix.mixin;

import appeng.api.stacks.AEKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(targets = "appeng.api.stacks.VariantCounter", remap = false)
public abstract class VariantCounterMixin {

    @Invoker("get")
    protected abstract long ae2keycounteroverflowfix$invokeGet(AEKey what);

    /**
     * Rewrites the first long argument at the head of add, before add uses it.
     */
    @ModifyVariable(method = "add", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private long ae2keycounteroverflowfix$checkOverflow(long amount, AEKey what) {
        long current = this.ae2keycounteroverflowfix$invokeGet(what);
        if (current >= 0) {
            // Subtracting a non-negative current from MAX_VALUE cannot overflow; with current
            // MAX_VALUE-5 and amount 10, this returns 5.
            return Math.min(amount, Long.MAX_VALUE - current);
        } else {
            // current が負の場合、current + amount が Long.MIN_VALUE を下回らないよう amount を制限
            return Math.max(amount, Long.MIN_VALUE - current);
        }
    }
}
