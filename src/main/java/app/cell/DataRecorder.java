package app.cell;

import android.telephony.CellInfo;
import android.util.SparseIntArray;

import xh.CellInfoProvider;

/**
 * Counts poor dominance: for a sample whose serving cell is weak (below -100 dBm), the number of
 * other cells within 6 dB of it is counted in dominance (key: that number, value: samples).
 */
public final class DataRecorder {
    public static final int POOR_DBM = -100;
    public static final int DOMINANCE_WINDOW_DB = 6;

    /** The counts this recorder's cell lists go into (SwitchRunnable case 17 posts a cell-info callback's cells). */
    public final SparseIntArray dominance;

    public DataRecorder(SparseIntArray dominance) {
        this.dominance = dominance;
    }

    public void record(CellInfo[] cells) {
        record(new CellInfoProvider(java.util.Arrays.asList(cells)), dominance);
    }

    public static void record(CellInfoProvider cells, SparseIntArray dominance) {
        if (cells == null || dominance == null) {
            return;
        }
        Integer serving = null;
        for (CellInfo cell : cells.cells) {
            if (cell.isRegistered()) {
                serving = cell.getCellSignalStrength().getDbm();
                break;
            }
        }
        if (serving == null || serving >= POOR_DBM) {
            return;
        }
        int close = 0;
        for (CellInfo cell : cells.cells) {
            if (!cell.isRegistered() && Math.abs(cell.getCellSignalStrength().getDbm() - serving) <= DOMINANCE_WINDOW_DB) {
                close++;
            }
        }
        synchronized (dominance) {
            dominance.put(close, dominance.get(close) + 1);
        }
    }
}
