package app.cell;

import android.content.Context;

import java.util.ArrayList;

import cellstate.CellInfo2;

/** The radio state of every subscription, read now, as the passive modules take it. */
final class RadioStates {
    private RadioStates() {
    }

    static CellInfo2[] read(Context context) {
        ArrayList<CellInfo2> cells = CellInfo2.getAll(context);
        for (CellInfo2 cell : cells) {
            cell.load(context);
        }
        return cells.toArray(new CellInfo2[0]);
    }
}
