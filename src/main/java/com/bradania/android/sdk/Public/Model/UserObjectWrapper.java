package com.bradania.android.sdk.Public.Model;

/** The body of a server-list request. */
public class UserObjectWrapper {
    public UserObject User;

    public UserObjectWrapper(UserObject user) {
        User = user;
    }
}
