package rh;

/** Told of a UPnP probe's messages; position 300 carries an error. */
public interface StatsCallback {
    void onMessage(int position, String message);
}
