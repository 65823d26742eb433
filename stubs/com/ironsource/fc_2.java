// Stand-in: ironSource's task base (R8 name fc_2; the ironSource SDK is not served): a() is the
// task's work.
package com.ironsource;

public abstract class fc_2 {
    public abstract void a();
}
