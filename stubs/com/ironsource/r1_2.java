// Stand-in: ironSource's ad manager (R8 name r1_2; the ironSource SDK is not served): the two calls
// its queued tasks make.
package com.ironsource;

public interface r1_2 {
    void H();

    void J(int code, String meta);
}
