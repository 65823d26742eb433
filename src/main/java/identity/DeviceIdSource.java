package identity;

/** Gives the device id a report carries. */
public interface DeviceIdSource {
    String getDeviceId();
}
