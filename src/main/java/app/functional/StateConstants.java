/*
 * Builds two shared StyleSpec constants once, at class load: the enabled one wraps
 * DataUsageItemLambda.Default, the disabled one DataUsageItemLambda.Alternate, and both pass false
 * as their flag.
 */
package app.functional;

import style.Placeholder;
import style.StyleSpec;

public abstract class StateConstants {
    public static final StyleSpec ENABLED_STYLE;
    public static final StyleSpec DISABLED_STYLE;

    static {
        DataUsageItemLambda defaultContent = DataUsageItemLambda.Default;
        Object unset = Placeholder.UNSET;
        ENABLED_STYLE = new StyleSpec(-1195166099, defaultContent, false);
        DataUsageItemLambda alternateContent = DataUsageItemLambda.Alternate;
        DISABLED_STYLE = new StyleSpec(-1117052086, alternateContent, false);
    }
}
