package app.util;

/** Collects a speed test's figures and builds its SpeedTestResult. */
public final class ResultBuilder {
    private final SpeedTestResult result = new SpeedTestResult();

    public void setDate(java.util.Date date) {
        result.setDate(date);
    }

    public void setServer(com.bradania.android.sdk.Public.Server server) {
        result.setServer(server);
    }

    public void setTestTimestamp(long testTimestamp) {
        result.setTestTimestamp(testTimestamp);
    }

    public void setPing(int ping) {
        result.setPing(ping);
    }

    public void setJitter(int jitter) {
        result.setJitter(jitter);
    }

    public void setDownloadSpeed(float downloadSpeed) {
        result.setDownloadSpeed(downloadSpeed);
    }

    public void setUploadSpeed(float uploadSpeed) {
        result.setUploadSpeed(uploadSpeed);
    }

    public void setTestLength(long testLength) {
        result.setTestLength(testLength);
    }

    public void setLatitude(double latitude) {
        result.setLatitude((float) latitude);
    }

    public void setLongitude(double longitude) {
        result.setLongitude((float) longitude);
    }

    public void setAccuracy(double accuracy) {
        result.setAccuracy((float) accuracy);
    }

    public void setSpeed(float speed) {
        result.setSpeed(speed);
    }

    public void setAltitude(double altitude) {
        result.setAltitude(altitude);
    }

    public void setDownloadTransferredMb(double downloadTransferredMb) {
        result.setDownloadTransferredMb(downloadTransferredMb);
    }

    public void setUploadTransferredMb(double uploadTransferredMb) {
        result.setUploadTransferredMb(uploadTransferredMb);
    }

    public void setDownloadSamples(java.util.List downloadSamples) {
        result.setDownloadSamples(downloadSamples);
    }

    public void setUploadSamples(java.util.List uploadSamples) {
        result.setUploadSamples(uploadSamples);
    }

    public void setPingToRouterSamples(java.util.List pingToRouterSamples) {
        result.setPingToRouterSamples(pingToRouterSamples);
    }

    public void setWifiLinkSpeedSamples(java.util.List wifiLinkSpeedSamples) {
        result.setWifiLinkSpeedSamples(wifiLinkSpeedSamples);
    }

    public void setWifiRssiSamples(java.util.List wifiRssiSamples) {
        result.setWifiRssiSamples(wifiRssiSamples);
    }

    public void setPreTestPingSamples(java.util.List preTestPingSamples) {
        result.setPreTestPingSamples(preTestPingSamples);
    }

    public void setDownloadUsedThreadSamples(java.util.List downloadUsedThreadSamples) {
        result.setDownloadUsedThreadSamples(downloadUsedThreadSamples);
    }

    public void setUploadUsedThreadSamples(java.util.List uploadUsedThreadSamples) {
        result.setUploadUsedThreadSamples(uploadUsedThreadSamples);
    }

    public void setDownloadCrossTrafficSpeed(Float downloadCrossTrafficSpeed) {
        result.setDownloadCrossTrafficSpeed(downloadCrossTrafficSpeed);
    }

    public void setUploadCrossTrafficSpeed(Float uploadCrossTrafficSpeed) {
        result.setUploadCrossTrafficSpeed(uploadCrossTrafficSpeed);
    }

    public void setDownloadCrossTrafficMb(Float downloadCrossTrafficMb) {
        result.setDownloadCrossTrafficMb(downloadCrossTrafficMb);
    }

    public void setUploadCrossTrafficMb(Float uploadCrossTrafficMb) {
        result.setUploadCrossTrafficMb(uploadCrossTrafficMb);
    }

    public void setCrossTrafficStatsErrors(String crossTrafficStatsErrors) {
        result.setCrossTrafficStatsErrors(crossTrafficStatsErrors);
    }

    public void setDownloadThreadsUsed(int downloadThreadsUsed) {
        result.setDownloadThreadsUsed(downloadThreadsUsed);
    }

    public void setUploadThreadsUsed(int uploadThreadsUsed) {
        result.setUploadThreadsUsed(uploadThreadsUsed);
    }

    public void setTestOptions(TestOptions testOptions) {
        result.setTestOptions(testOptions);
    }

    public void setDeviceInfo(String deviceInfo) {
        result.setDeviceInfo(deviceInfo);
    }

    public void setNetworkType(int networkType) {
        result.setNetworkType(networkType);
    }

    public void setOperatorName(String operatorName) {
        result.setOperatorName(operatorName);
    }

    public void setCityName(String cityName) {
        result.setCityName(cityName);
    }

    public void setCellInfos(java.util.List cellInfos) {
        result.setCellInfos(cellInfos);
    }

    public void setLatencyMin(Double latencyMin) {
        result.setLatencyMin(latencyMin);
    }

    public void setLatencyAvg(Double latencyAvg) {
        result.setLatencyAvg(latencyAvg);
    }

    public void setLatencyMax(Double latencyMax) {
        result.setLatencyMax(latencyMax);
    }

    public SpeedTestResult build() {
        return result;
    }
}
