package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.Constraints;

/** Compose UI's layout helpers under their R8 names. */
public final class a_2 {
    private a_2() {
    }

    /** The modifier materializer a layout node is set up with (materializerOf: the one for layout code that sets density, layout direction and view configuration, which hands the composition locals to the modifier nodes). */
    @SuppressWarnings("unchecked")
    public static Function3<Object, Composer, Integer, Unit> j(Modifier modifier) {
        return (Function3<Object, Composer, Integer, Unit>) (Function3<?, ?, ?, ?>) LayoutKt.materializerOf(modifier);
    }

    /** onGloballyPositioned(callback). */
    @SuppressWarnings("unchecked")
    public static Modifier k(Modifier modifier, Function1<?, Unit> onPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, (Function1<? super LayoutCoordinates, Unit>) onPositioned);
    }

    /** layout(measure): [measure] is the lowered (MeasureScope, Measurable, Constraints) -> MeasureResult block. */
    @SuppressWarnings("unchecked")
    public static Modifier h(Modifier modifier, Function3<?, ?, ?, ?> measure) {
        return LayoutModifierKt.layout(modifier, (Function3<? super MeasureScope, ? super Measurable, ? super Constraints, ? extends MeasureResult>) measure);
    }

    /** boundsInWindow() of a semantics node's coordinator (o2.o_2's). */
    public static androidx.compose.ui.geometry.Rect d(o2.o_2.Coordinator coordinator) {
        return LayoutCoordinatesKt.boundsInWindow(coordinator.coordinates);
    }
}
