/*
 * Checks that VariantCounter totals stop at the long bounds instead of wrapping on overflow.
 */
package com.nortezo.ae2keycounteroverflowfix.mixin;

import appeng.api.stacks.AEKey;
import appeng.api.stacks.VariantCounter;

public class VariantCounterMixinTest {

    public void testAddStopsAtLongRange() throws Exception {
        VariantCounter counter = new VariantCounter();
        AEKey key = new AEKey();
        counter.add(key, Long.MAX_VALUE);
        counter.add(key, 1);
        assert counter.get(key) == Long.MAX_VALUE;
        // MAX plus MIN gives -1; adding MIN again would go below MIN, so the total is expected to
        // stay at MIN.
        counter.add(key, Long.MIN_VALUE);
        counter.add(key, Long.MIN_VALUE);
        assert counter.get(key) == Long.MIN_VALUE;
    }
}
