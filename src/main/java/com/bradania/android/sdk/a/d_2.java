package com.bradania.android.sdk.a;

import com.bradania.android.sdk.a.a.a_2;
import com.bradania.android.sdk.a.a.b_2;
import com.bradania.android.sdk.a.a.c_2;

import java.util.List;

/** A probe run as a LogA report sends it (TestResult): target, times, environment, settings, samples and statistics. */
public final class d_2 {
    private String Host;
    private String IP;
    private Long StartTime;
    private Long EndTime;
    private c_2 Environment;
    private a_2 Settings;
    private List<String> Samples;
    private List<String> Output;
    private b_2 Statistics;
    private String TestID;

    public void f(String host) {
        Host = host;
    }

    public void j(String ip) {
        IP = ip;
    }

    public void b(long startTime) {
        StartTime = startTime;
    }

    public void i(long endTime) {
        EndTime = endTime;
    }

    public void e(c_2 environment) {
        Environment = environment;
    }

    public void c(a_2 settings) {
        Settings = settings;
    }

    public void g(List<String> samples) {
        Samples = samples;
    }

    public void k(List<String> output) {
        Output = output;
    }

    public void d(b_2 statistics) {
        Statistics = statistics;
    }

    public void l(String testId) {
        TestID = testId;
    }

    public List<String> a() {
        return Samples;
    }

    public List<String> h() {
        return Output;
    }
}
