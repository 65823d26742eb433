package jj;

/** An ejection algorithm: kind 1 success rate, 0 failure percentage. */
public final class Task2 implements Item {
    public final SampleConfig config;
    public final int kind;

    public Task2(SampleConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
