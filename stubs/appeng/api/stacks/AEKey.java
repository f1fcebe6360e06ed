// Stand-in for AE2's AEKey.
package appeng.api.stacks;

public class AEKey {
}
