// Stand-in: ironSource's ad-unit data callback (R8 name f3_2; the ironSource SDK is not served).
package com.ironsource;

public interface f3_2 {
}
