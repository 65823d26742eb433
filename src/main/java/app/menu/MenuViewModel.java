/*
 * Holds the repository that MenuLoadEffect reads premium status from, and the menu's UI state
 * cell. The cell starts as not ready and not premium. _uiState and uiState refer to the same cell.
 */
package app.menu;

import androidx.lifecycle.d1_2;

import helpers.ComposeHelpers;

import runtime.EqualityPolicies;
import runtime.StateCell;

import storage.SharedPrefUtil;

public final class MenuViewModel extends d1_2 {
    public final SharedPrefUtil repository;
    public final StateCell _uiState;
    public final StateCell uiState;

    public MenuViewModel(SharedPrefUtil sharedPrefUtil) {
        this.repository = sharedPrefUtil;
        this._uiState = ComposeHelpers.createMutableState(new MenuScreenState(false, false), EqualityPolicies.structural);
        this.uiState = this._uiState;
    }
}
