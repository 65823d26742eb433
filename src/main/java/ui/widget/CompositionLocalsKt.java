/*
 * Defines one composition local key whose default comes from DefaultValueLambdas.minSizeFactory.
 * MinSizeModifierNode reads this key as a DpValue.
 */
package ui.widget;

import core.CoreUtils;

import runtime.LocalValueKey;

public abstract class CompositionLocalsKt {
    public static final LocalValueKey LocalDensityProvider;

    static {
        CoreUtils.checkNotNull(DefaultValueLambdas.sharedInstance);
        DefaultValueLambdas minSizeFactory = DefaultValueLambdas.minSizeFactory;
        LocalDensityProvider = new LocalValueKey(minSizeFactory);
    }
}
