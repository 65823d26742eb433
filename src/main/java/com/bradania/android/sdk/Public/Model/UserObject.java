package com.bradania.android.sdk.Public.Model;

/** Who asks for the server list: locale, app and position. */
public class UserObject {
    public String Locale;
    public Client Client;
    public Location Location;

    public UserObject(String locale, Client client, Location location) {
        Locale = locale;
        Client = client;
        Location = location;
    }
}
