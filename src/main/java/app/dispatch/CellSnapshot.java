package app.dispatch;

import android.view.View;

/** AppCompat's overflow popup: its anchor and whether it shows. */
public class CellSnapshot {
    public View anchorView;
    private boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        showing = anchorView != null;
    }
}
