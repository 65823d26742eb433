/*
 * A clickable node that reports whatever ToggleState is held in its `state` field as the
 * toggle-state semantic. All click handling comes from its parent.
 */
package app.ui.panel;

import functions.Callback;

import interaction.InteractionSource;

import semantics.Role;
import semantics.SemanticsConfig;
import semantics.SemanticsKeys;

import state.ToggleState;

import ui.scroll.ClickableNode;
import ui.scroll.IndicationSource;

public final class StatePanelState extends ClickableNode {

    public StatePanelState(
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
        // The field is passed through as it is, including any value it holds when semantics are
        // applied.
        SemanticsKeys.TOGGLE_STATE.set(props, state);
    }

    /**
     * Starts as null until assigned. Changing it changes the next reported toggle state.
     */
    public ToggleState state;
}
