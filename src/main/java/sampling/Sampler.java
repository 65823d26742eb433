/*
 * Abstract base that receives each location fix with map coordinates, cell coordinates and cell
 * size.
 */
package sampling;

import layout.MutableDimensions;
import app.overlay.LocationFix;
import app.probe.ProbeUtils;

public abstract class Sampler {
    public final MutableDimensions reporter = ProbeUtils.createZeroPadding();

    public abstract void report(LocationFix fix, float mapX, float mapY, float cellX, float cellY, float cellSize);
}
