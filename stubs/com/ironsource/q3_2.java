// Stand-in: ironSource's ad-unit data (R8 name q3_2; the ironSource SDK is not served).
package com.ironsource;

public class q3_2 {
}
