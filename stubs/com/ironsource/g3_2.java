// Stand-in: ironSource's ad-unit load callback (R8 name g3_2; the ironSource SDK is not served).
package com.ironsource;

public interface g3_2 {
}
