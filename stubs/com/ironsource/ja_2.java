// Stand-in: ironSource's ad-unit manager (R8 name ja_2; the ironSource SDK is not served): F() is
// the step its posted task runs, whose work is the SDK's.
package com.ironsource;

public interface ja_2 {
    void F();
}
