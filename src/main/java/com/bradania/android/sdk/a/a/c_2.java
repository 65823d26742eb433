package com.bradania.android.sdk.a.a;

/** Where a probe ran: place, connection, resolver and public address, device id. */
public final class c_2 {
    private Float Lat;
    private Float Lon;
    private Integer Acc;
    private String City;
    private String Country;
    private String Connection;
    private String DnsResolverIP;
    private String IP;
    private String UniqueID;
    private String OS;
    private Long Time;

    public void a(float latitude) {
        Lat = latitude;
    }

    public void b(int accuracy) {
        Acc = accuracy;
    }

    public void c(String city) {
        City = city;
    }

    public void d(float longitude) {
        Lon = longitude;
    }

    public void e(String connection) {
        Connection = connection;
    }

    public void f(String country) {
        Country = country;
    }

    public void g(String dnsResolverIp) {
        DnsResolverIP = dnsResolverIp;
    }

    public void h(String ip) {
        IP = ip;
    }

    /** Stamps the OS. */
    public void i() {
        OS = "Android " + android.os.Build.VERSION.RELEASE;
    }

    public void j(String uniqueId) {
        UniqueID = uniqueId;
    }

    /** Stamps the time. */
    public void k() {
        Time = System.currentTimeMillis();
    }
}
