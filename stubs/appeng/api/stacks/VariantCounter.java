// Stand-in for AE2's VariantCounter once Mixin has applied VariantCounterMixin.
package appeng.api.stacks;

import com.nortezo.ae2keycounteroverflowfix.mixin.VariantCounterMixin;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends the mixin directly, whereas Mixin merges VariantCounterMixin into AE2's VariantCounter
 * at load.
 */
public class VariantCounter extends VariantCounterMixin {
    private final Map<AEKey, Long> totals = new HashMap<>();

    public long get(AEKey what) {
        return totals.getOrDefault(what, 0L);
    }

    public void add(AEKey what, long amount) throws Exception {
        Method handler = VariantCounterMixin.class.getDeclaredMethod("ae2keycounteroverflowfix$checkOverflow", long.class, AEKey.class);
        handler.setAccessible(true);
        totals.merge(what, (long) handler.invoke(this, amount, what), Long::sum);
    }

    @Override
    protected long ae2keycounteroverflowfix$invokeGet(AEKey what) {
        return get(what);
    }
}
