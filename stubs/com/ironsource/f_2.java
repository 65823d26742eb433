// Stand-in: ironSource's timed component (R8 name f_2; the ironSource SDK is not served): b() is
// what each tick of its timer runs.
package com.ironsource;

public interface f_2 {
    void b();
}
