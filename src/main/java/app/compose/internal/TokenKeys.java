/*
 * Builds eight d_2 keys once, when the class initializes. Each key pairs a fixed integer with a
 * block and the flag false; tertiary and septenary come from OtherLambdaBlocks, the other six from
 * LambdaBlocks.
 */
package app.compose.internal;

import g1.d_2;
import g1.e_2;

public abstract class TokenKeys {
    public static final d_2 primaryKey;
    public static final d_2 secondaryKey;
    public static final d_2 tertiaryKey;
    public static final d_2 quaternaryKey;
    public static final d_2 quinaryKey;
    public static final d_2 senaryKey;
    public static final d_2 septenaryKey;
    public static final d_2 octonaryKey;

    static {
        // Reading primary into a local before touching e_2 makes LambdaBlocks initialize before
        // e_2, so keep this order when editing.
        LambdaBlocks primary = LambdaBlocks.primary;
        // The value is unused; the read only triggers e_2's initialization.
        Object unused = e_2.a;
        primaryKey = new d_2(20777959, primary, false);
        secondaryKey = new d_2(-212732681, LambdaBlocks.secondary, false);
        tertiaryKey = new d_2(2086581188, OtherLambdaBlocks.tertiary, false);
        quaternaryKey = new d_2(10046167, LambdaBlocks.quaternary, false);
        quinaryKey = new d_2(2069405901, LambdaBlocks.quinary, false);
        senaryKey = new d_2(-231850563, LambdaBlocks.senary, false);
        septenaryKey = new d_2(-147687984, OtherLambdaBlocks.septenary, false);
        octonaryKey = new d_2(-900670499, LambdaBlocks.octonary, false);
    }
}
