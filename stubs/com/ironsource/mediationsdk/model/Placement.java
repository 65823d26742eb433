// Stand-in: ironSource's Placement (the ironSource SDK is not served): a named ad placement.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return placementName;
    }
}
