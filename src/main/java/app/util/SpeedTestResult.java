package app.util;

/**
 * The result of one speed test: server, ping and jitter (ms), speeds (Mbps), volumes (MiB), the
 * samples the runner gathered, the place and the device. Packet loss is not measured (null).
 */
public final class SpeedTestResult implements java.io.Serializable {
    /** When the result was built (ms). */
    public long timestamp = System.currentTimeMillis();
    private final String testId = java.util.UUID.randomUUID().toString();
    private java.util.Date date;
    private com.bradania.android.sdk.Public.Server server;
    private long testTimestamp;
    private Integer ping;
    private Integer jitter;
    private Float downloadSpeed;
    private Float uploadSpeed;
    private Long testLength;
    private Float latitude;
    private Float longitude;
    private Float accuracy;
    private Float speed;
    private Double altitude;
    private Double downloadTransferredMb;
    private Double uploadTransferredMb;
    private java.util.List downloadSamples;
    private java.util.List uploadSamples;
    private java.util.List pingToRouterSamples;
    private java.util.List wifiLinkSpeedSamples;
    private java.util.List wifiRssiSamples;
    private java.util.List preTestPingSamples;
    private java.util.List downloadUsedThreadSamples;
    private java.util.List uploadUsedThreadSamples;
    private Float downloadCrossTrafficSpeed;
    private Float uploadCrossTrafficSpeed;
    private Float downloadCrossTrafficMb;
    private Float uploadCrossTrafficMb;
    private String crossTrafficStatsErrors;
    private int downloadThreadsUsed;
    private int uploadThreadsUsed;
    private TestOptions testOptions;
    private String deviceInfo;
    private int networkType;
    private String operatorName;
    private String cityName;
    private java.util.List cellInfos;
    private Double latencyMin;
    private Double latencyAvg;
    private Double latencyMax;
    private Float packetLoss;
    private Float packetLossUpload;
    private Float packetLossDownload;
    public String getTestId() {
        return testId;
    }

    /** A test counts as done when both speeds were measured. */
    public boolean isSuccessful() {
        return downloadSpeed != null && downloadSpeed > 0.0F && uploadSpeed != null && uploadSpeed > 0.0F;
    }

    /** When the fix was taken, if known. */
    public Long locationTime;

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public com.bradania.android.sdk.Public.Server getServer() {
        return server;
    }

    public void setServer(com.bradania.android.sdk.Public.Server server) {
        this.server = server;
    }

    public long getTestTimestamp() {
        return testTimestamp;
    }

    public void setTestTimestamp(long testTimestamp) {
        this.testTimestamp = testTimestamp;
    }

    public Integer getPing() {
        return ping;
    }

    public void setPing(Integer ping) {
        this.ping = ping;
    }

    public Integer getJitter() {
        return jitter;
    }

    public void setJitter(Integer jitter) {
        this.jitter = jitter;
    }

    public Float getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(Float downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public Float getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(Float uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public Long getTestLength() {
        return testLength;
    }

    public void setTestLength(Long testLength) {
        this.testLength = testLength;
    }

    public Float getLatitude() {
        return latitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public Float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public Double getDownloadTransferredMb() {
        return downloadTransferredMb;
    }

    public void setDownloadTransferredMb(Double downloadTransferredMb) {
        this.downloadTransferredMb = downloadTransferredMb;
    }

    public Double getUploadTransferredMb() {
        return uploadTransferredMb;
    }

    public void setUploadTransferredMb(Double uploadTransferredMb) {
        this.uploadTransferredMb = uploadTransferredMb;
    }

    public java.util.List getDownloadSamples() {
        return downloadSamples;
    }

    public void setDownloadSamples(java.util.List downloadSamples) {
        this.downloadSamples = downloadSamples;
    }

    public java.util.List getUploadSamples() {
        return uploadSamples;
    }

    public void setUploadSamples(java.util.List uploadSamples) {
        this.uploadSamples = uploadSamples;
    }

    public java.util.List getPingToRouterSamples() {
        return pingToRouterSamples;
    }

    public void setPingToRouterSamples(java.util.List pingToRouterSamples) {
        this.pingToRouterSamples = pingToRouterSamples;
    }

    public java.util.List getWifiLinkSpeedSamples() {
        return wifiLinkSpeedSamples;
    }

    public void setWifiLinkSpeedSamples(java.util.List wifiLinkSpeedSamples) {
        this.wifiLinkSpeedSamples = wifiLinkSpeedSamples;
    }

    public java.util.List getWifiRssiSamples() {
        return wifiRssiSamples;
    }

    public void setWifiRssiSamples(java.util.List wifiRssiSamples) {
        this.wifiRssiSamples = wifiRssiSamples;
    }

    public java.util.List getPreTestPingSamples() {
        return preTestPingSamples;
    }

    public void setPreTestPingSamples(java.util.List preTestPingSamples) {
        this.preTestPingSamples = preTestPingSamples;
    }

    public java.util.List getDownloadUsedThreadSamples() {
        return downloadUsedThreadSamples;
    }

    public void setDownloadUsedThreadSamples(java.util.List downloadUsedThreadSamples) {
        this.downloadUsedThreadSamples = downloadUsedThreadSamples;
    }

    public java.util.List getUploadUsedThreadSamples() {
        return uploadUsedThreadSamples;
    }

    public void setUploadUsedThreadSamples(java.util.List uploadUsedThreadSamples) {
        this.uploadUsedThreadSamples = uploadUsedThreadSamples;
    }

    public Float getDownloadCrossTrafficSpeed() {
        return downloadCrossTrafficSpeed;
    }

    public void setDownloadCrossTrafficSpeed(Float downloadCrossTrafficSpeed) {
        this.downloadCrossTrafficSpeed = downloadCrossTrafficSpeed;
    }

    public Float getUploadCrossTrafficSpeed() {
        return uploadCrossTrafficSpeed;
    }

    public void setUploadCrossTrafficSpeed(Float uploadCrossTrafficSpeed) {
        this.uploadCrossTrafficSpeed = uploadCrossTrafficSpeed;
    }

    public Float getDownloadCrossTrafficMb() {
        return downloadCrossTrafficMb;
    }

    public void setDownloadCrossTrafficMb(Float downloadCrossTrafficMb) {
        this.downloadCrossTrafficMb = downloadCrossTrafficMb;
    }

    public Float getUploadCrossTrafficMb() {
        return uploadCrossTrafficMb;
    }

    public void setUploadCrossTrafficMb(Float uploadCrossTrafficMb) {
        this.uploadCrossTrafficMb = uploadCrossTrafficMb;
    }

    public String getCrossTrafficStatsErrors() {
        return crossTrafficStatsErrors;
    }

    public void setCrossTrafficStatsErrors(String crossTrafficStatsErrors) {
        this.crossTrafficStatsErrors = crossTrafficStatsErrors;
    }

    public int getDownloadThreadsUsed() {
        return downloadThreadsUsed;
    }

    public void setDownloadThreadsUsed(int downloadThreadsUsed) {
        this.downloadThreadsUsed = downloadThreadsUsed;
    }

    public int getUploadThreadsUsed() {
        return uploadThreadsUsed;
    }

    public void setUploadThreadsUsed(int uploadThreadsUsed) {
        this.uploadThreadsUsed = uploadThreadsUsed;
    }

    public TestOptions getTestOptions() {
        return testOptions;
    }

    public void setTestOptions(TestOptions testOptions) {
        this.testOptions = testOptions;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public java.util.List getCellInfos() {
        return cellInfos;
    }

    public void setCellInfos(java.util.List cellInfos) {
        this.cellInfos = cellInfos;
    }

    public Double getLatencyMin() {
        return latencyMin;
    }

    public void setLatencyMin(Double latencyMin) {
        this.latencyMin = latencyMin;
    }

    public Double getLatencyAvg() {
        return latencyAvg;
    }

    public void setLatencyAvg(Double latencyAvg) {
        this.latencyAvg = latencyAvg;
    }

    public Double getLatencyMax() {
        return latencyMax;
    }

    public void setLatencyMax(Double latencyMax) {
        this.latencyMax = latencyMax;
    }

    public Float getPacketLoss() {
        return packetLoss;
    }

    public void setPacketLoss(Float packetLoss) {
        this.packetLoss = packetLoss;
    }

    public Float getPacketLossUpload() {
        return packetLossUpload;
    }

    public void setPacketLossUpload(Float packetLossUpload) {
        this.packetLossUpload = packetLossUpload;
    }

    public Float getPacketLossDownload() {
        return packetLossDownload;
    }

    public void setPacketLossDownload(Float packetLossDownload) {
        this.packetLossDownload = packetLossDownload;
    }
}
