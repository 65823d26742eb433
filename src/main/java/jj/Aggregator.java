package jj;

import java.util.ArrayList;

/** gRPC's outlier-detection load balancer: its clock, trackers and last detection time. */
public final class Aggregator {
    public Object clock;
    public Registry registry = new Registry();
    public long detectionTime;

    public static ArrayList bucketsWithVolume(Registry registry, Integer volume) {
        ArrayList<Bucket> list = new ArrayList<>();
        for (Bucket bucket : registry.buckets.values()) {
            if (bucket.requestVolume() >= volume) {
                list.add(bucket);
            }
        }
        return list;
    }
}
