package com.bradania.android.sdk.a.a;

/** A probe run's statistics: loss (%), minimum, average and maximum round trip and jitter (ms). */
public final class b_2 {
    private Double Loss;
    private Double Min;
    private Double Avg;
    private Double Jitter;
    private Double Max;

    public void a(Double loss) {
        Loss = loss;
    }

    public void b(Double min) {
        Min = min;
    }

    public void c(Double avg) {
        Avg = avg;
    }

    public void d(Double jitter) {
        Jitter = jitter;
    }

    public void e(Double max) {
        Max = max;
    }
}
