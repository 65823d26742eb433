// Stand-in: ironSource's Placement (the ironSource SDK is not served): a named ad placement.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    public Placement(com.ironsource.ia_2 data) {
        this(data.name);
    }

    @Override
    public String toString() {
        return placementName;
    }
}
