package com.bradania.android.sdk.Public.Model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

/** The device's last known position, sent with a server-list request; empty without permission. */
public class Location {
    public Double Latitude;
    public Double Longitude;
    public Float Accuracy;

    public Location(Context context) {
        if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        android.location.Location best = null;
        for (String provider : manager.getProviders(true)) {
            android.location.Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            Latitude = best.getLatitude();
            Longitude = best.getLongitude();
            Accuracy = best.getAccuracy();
        }
    }
}
