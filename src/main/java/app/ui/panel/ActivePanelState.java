/*
 * A clickable node that reports an on/off toggle state taken from its `active` field. The click
 * action it hands to its parent gets the same callback and initial flag. It also keeps a dedicated
 * InputHandler built with itself and the value 7.
 */
package app.ui.panel;

import functions.ModifierProvider;

import input.InputHandler;

import interaction.InteractionSource;

import semantics.Role;
import semantics.SemanticsConfig;
import semantics.SemanticsKeys;

import state.ToggleState;

import ui.scroll.ClickableNode;
import ui.scroll.IndicationSource;

public final class ActivePanelState extends ClickableNode {

    public ActivePanelState(
            boolean active,
            InteractionSource parentScope,
            IndicationSource parametricModel,
            boolean initialDisplayed,
            Role onInvalidated,
            ModifierProvider onActiveModified
    ) {
        // No alias is passed. The click action is built from the initial flag and the callback,
        // which are also kept on this node below.
        super(parentScope, parametricModel, initialDisplayed, null, onInvalidated,
                new ToggleClickAction(onActiveModified, active, 0));
        this.active = active;
        this.callback = onActiveModified;
        this.handler = new InputHandler(this, 7);

    }

    @Override
    public final void applySemantics(SemanticsConfig props) {
        // True maps to On and false to Off. ToggleState's other values are never produced.
        SemanticsKeys.TOGGLE_STATE.set(props, active ? ToggleState.On : ToggleState.Off);
    }

    public final InputHandler handler;
    /**
     * Read each time semantics are applied, so changing it changes the next reported toggle state.
     */
    public boolean active;

    public ModifierProvider callback;
}
