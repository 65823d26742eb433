package com.bradania.android.sdk.Workers;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import android.support.v4.media.LogAReporter;
import app.util.AppUtils;
import eventloop.LatencyTester;
import model.PingSample;
import probe.PingThread;
import probe.TcpTest;
import speedtest.callbacks.CallbackAdapter;

/**
 * Runs a TCP echo latency probe (input: host, port, testDuration s, sleep ms, payloadLength) and
 * reports its result to the LogA server. The probe's end callback (CallbackAdapter) sets isError
 * and isSuccess.
 */
public class AkamaiWorker extends Worker {
    public volatile boolean isError = false;
    public volatile boolean isSuccess = false;

    public AkamaiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        Context context = getApplicationContext();
        TcpTest test = new TcpTest();
        test.host = input.getString("host");
        test.port = input.getInt("port", 9999);
        test.sendSeconds = input.getInt("testDuration", 120);
        test.sendIntervalMs = input.getInt("sleep", 200);
        test.timeoutMs = 10000;
        test.payloadSize = (short) input.getInt("payloadLength", 47);
        test.samples = new PingSample[test.sendSeconds * 1000 / test.sendIntervalMs + 100];
        android.os.Bundle pingParams = new android.os.Bundle();
        pingParams.putBoolean("routerPing", false);
        test.pinger = new PingThread(context, pingParams);
        test.listener = new CallbackAdapter(this, 0);
        test.running = true;
        test.start();
        try {
            test.join();
        } catch (InterruptedException e) {
            test.running = false;
            test.interrupt();
            Thread.currentThread().interrupt();
            return Result.failure();
        }
        Location location = LatencyTester.getLastLocation(context);
        if (isSuccess && location != null) {
            LogAReporter reporter = new LogAReporter();
            reporter.context = context;
            reporter.location = location;
            LogAReporter.reportTestResult(reporter, test);
        } else {
            AppUtils.logMessage("AkamaiWorker: no report (error " + isError + ", location " + location + ")");
        }
        return isSuccess ? Result.success() : Result.failure();
    }
}
