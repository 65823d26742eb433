// Stand-in: ironSource's stream opener (R8 name j2_2; the ironSource SDK is not served): opens the
// stream of a URL.
package com.ironsource;

import java.io.IOException;
import java.io.InputStream;

public interface j2_2 {
    InputStream a(String url) throws IOException;
}
