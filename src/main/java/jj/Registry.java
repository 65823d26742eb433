package jj;

import java.util.HashMap;
import java.util.Map;

/** gRPC's outlier-detection tracker map. */
public final class Registry {
    public final Map<Object, Bucket> buckets = new HashMap<>();

    public double ejectionPercentage() {
        if (buckets.isEmpty()) {
            return 0.0;
        }
        int ejected = 0;
        for (Bucket bucket : buckets.values()) {
            if (bucket.isEjected()) {
                ejected++;
            }
        }
        return ejected * 100.0 / buckets.size();
    }
}
