package node;

import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import kotlin.jvm.functions.Function1;

/**
 * Compile-time name of Compose UI's NodeCoordinator (see names.StandsFor), for the accessors the
 * library keeps for two of its private companion values: the shared graphics layer scope and the
 * block that invalidates a coordinator's layer when a value its drawing read changes.
 */
@names.StandsFor("androidx.compose.ui.node.NodeCoordinator")
public abstract class NodeCoordinatorNames {
    public static ReusableGraphicsLayerScope access$getGraphicsLayerScope$cp() {
        throw new UnsupportedOperationException();
    }

    public static Function1 access$getOnCommitAffectingLayer$cp() {
        throw new UnsupportedOperationException();
    }
}
