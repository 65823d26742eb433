package rh;

import java.util.HashMap;

/** Cloudflare data-centre codes (the "colo" of /cdn-cgi/trace) with their city and country. */
public final class ColoMaps {
    public static final HashMap<String, String> cityByColo = new HashMap<>();
    public static final HashMap<String, String> countryByColo = new HashMap<>();

    private static void put(String colo, String city, String country) {
        cityByColo.put(colo, city);
        countryByColo.put(colo, country);
    }

    static {
        put("AMS", "Amsterdam", "NL");
        put("ARN", "Stockholm", "SE");
        put("ATL", "Atlanta", "US");
        put("BOM", "Mumbai", "IN");
        put("CDG", "Paris", "FR");
        put("DFW", "Dallas", "US");
        put("FRA", "Frankfurt", "DE");
        put("GRU", "São Paulo", "BR");
        put("HKG", "Hong Kong", "HK");
        put("IAD", "Ashburn", "US");
        put("JNB", "Johannesburg", "ZA");
        put("LAX", "Los Angeles", "US");
        put("LHR", "London", "GB");
        put("MAD", "Madrid", "ES");
        put("MIA", "Miami", "US");
        put("MXP", "Milan", "IT");
        put("NRT", "Tokyo", "JP");
        put("ORD", "Chicago", "US");
        put("SIN", "Singapore", "SG");
        put("SJC", "San Jose", "US");
        put("SYD", "Sydney", "AU");
        put("WAW", "Warsaw", "PL");
        put("YYZ", "Toronto", "CA");
    }

    private ColoMaps() {
    }
}
