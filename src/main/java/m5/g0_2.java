package m5;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;

/**
 * R8's name for navigation's NavOptionsBuilder, whose fields lowered code writes one by one: b launch
 * single top, c restore state, d pop-up id, e pop-up route, f inclusive, g save state. The build marks
 * the real builder with this interface (build/ComposeBridges.java). The library sets the pop-up fields
 * only through popUpTo, so each pop-up write goes through it, keeping the other pop-up values
 * (read back through the builder's build, internal to the library, so this is Java).
 */
public interface g0_2 {
    private NavOptionsBuilder options() {
        return (NavOptionsBuilder) (Object) this;
    }

    default boolean getB() { return options().getLaunchSingleTop(); }

    default void setB(boolean launchSingleTop) { options().setLaunchSingleTop(launchSingleTop); }

    default boolean getC() { return options().getRestoreState(); }

    default void setC(boolean restoreState) { options().setRestoreState(restoreState); }

    default int getD() { return options().getPopUpToId(); }

    /** -1 is no destination: a pop-up route set before stays. */
    default void setD(int popUpToId) {
        if (popUpToId != -1) options().popUpTo(popUpToId, b -> Unit.INSTANCE);
    }

    default String getE() { return options().getPopUpToRoute(); }

    /** A blank route throws, as the library's own setter does. */
    default void setE(String popUpToRoute) { options().popUpTo(popUpToRoute, b -> Unit.INSTANCE); }

    default boolean getF() { return built().isPopUpToInclusive(); }

    default void setF(boolean inclusive) { popUpTo(inclusive, built().shouldPopUpToSaveState()); }

    default boolean getG() { return built().shouldPopUpToSaveState(); }

    default void setG(boolean saveState) { popUpTo(built().isPopUpToInclusive(), saveState); }

    private NavOptions built() {
        return options().build$navigation_common_release();
    }

    private void popUpTo(boolean inclusive, boolean saveState) {
        NavOptionsBuilder options = options();
        kotlin.jvm.functions.Function1<androidx.navigation.PopUpToBuilder, Unit> block = b -> {
            b.setInclusive(inclusive);
            b.setSaveState(saveState);
            return Unit.INSTANCE;
        };
        if (options.getPopUpToRoute() != null) options.popUpTo(options.getPopUpToRoute(), block);
        else options.popUpTo(options.getPopUpToId(), block);
    }
}
