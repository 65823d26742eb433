/*
 * Immutable menu UI state with two flags: whether data is ready and whether the user is premium.
 * equals and hashCode compare both flags, so two states built from the same flags are
 * interchangeable. MenuViewModel's structural state cell relies on this equality.
 */
package app.menu;

import support.DataClassHelpers;

public final class MenuScreenState {
    public final boolean isDataReady;
    public final boolean isPremiumUser;

    public MenuScreenState(boolean isDataReady, boolean isPremiumUser) {
        this.isDataReady = isDataReady;
        this.isPremiumUser = isPremiumUser;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuScreenState)) {
            return false;
        }
        MenuScreenState menuScreenState = (MenuScreenState) obj;
        if (this.isDataReady != menuScreenState.isDataReady) {
            return false;
        }
        return this.isPremiumUser == menuScreenState.isPremiumUser;
    }

    @Override
    public final int hashCode() {
        // Worked example for (true, false): Boolean.hashCode gives 1231 for true and 1237 for
        // false, so the hash is 1231 * 31 + 1237 = 39398.
        return (Boolean.hashCode(this.isDataReady) * 31) + Boolean.hashCode(this.isPremiumUser);
    }

    @Override
    public final String toString() {
        return DataClassHelpers.appendLast(new StringBuilder("MenuScreenState(isDataReady=").append(this.isDataReady).append(", isPremiumUser="), this.isPremiumUser, ')');
    }
}
