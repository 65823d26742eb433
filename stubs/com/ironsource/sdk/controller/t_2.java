// Stand-in: ironSource's web controller (R8 name t_2; the ironSource SDK is not served): its parameters (r()) and the sender of its script
// calls (a0).
package com.ironsource.sdk.controller;

public abstract class t_2 {
    public interface Sender {
        void a(String call);
    }

    public Sender a0;

    public abstract String r();
}
