/*
 * A clickable node that reports its `enabled` field as the selected semantic, with all other
 * behaviour coming from its parent.
 */
package app.ui.panel;

import functions.Callback;

import interaction.InteractionSource;

import semantics.Role;
import semantics.SemanticsConfig;
import semantics.SemanticsProperties;

import ui.scroll.ClickableNode;
import ui.scroll.IndicationSource;

public final class FlaggedPanelState extends ClickableNode {

    public FlaggedPanelState(
            InteractionSource parentScope,
            IndicationSource parametricModel,
            boolean initialDisplayed,
            String alias,
            Role onInvalidated,
            Callback onToolboxAction
    ) {
        super(parentScope, parametricModel, initialDisplayed, alias, onInvalidated, onToolboxAction);
    }

    @Override
    public final void applySemantics(SemanticsConfig props) {
        // Selected mirrors `enabled` at the moment semantics are applied.
        SemanticsProperties.setSelected(props, enabled);
    }

    /**
     * Defaults to false, so the node reports not-selected until it is set.
     */
    public boolean enabled;
}
