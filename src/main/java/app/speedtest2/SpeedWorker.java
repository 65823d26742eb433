/*
 * Contract for a speed-test worker that can be started, aborted, reset and polled.
 */
package app.speedtest2;

public interface SpeedWorker {
    void start();
    void abort();
    void reset();
    long getElapsed();
    boolean isRunning();
    boolean isFinished();
    Thread.State getState();
}
