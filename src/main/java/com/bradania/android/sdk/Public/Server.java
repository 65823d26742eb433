package com.bradania.android.sdk.Public;

/**
 * A speed-test server as the server list describes it. Id 0 marks a custom server, whose
 * download and upload URLs are given whole.
 */
public class Server {
    public Integer Id;
    public String Scheme;
    public String Domain;
    public String DownloadFolderPath;
    public String UploadFolderPath;
    public String Script;
    public String CustomDownloadURL;
    public String CustomUploadURL;
    public String UserIP;
    public String UserISP;
    public Location Location;

    public static class Location {
        public String City;
        public String Country;
        public String CountryCode;
    }
}
