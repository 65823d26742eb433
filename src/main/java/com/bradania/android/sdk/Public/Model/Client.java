package com.bradania.android.sdk.Public.Model;

/** The app asking the speed-test API for servers. */
public class Client {
    public String Info;

    public Client(String info) {
        Info = info;
    }
}
