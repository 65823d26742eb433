package app.task;

import app.speedtest2.SpeedTestRunner;

/** Kind 7: builds and sends a finished speed test's log (SpeedTestRunner.prepareDataForLogs). */
public final class ResultLogTask implements Runnable {
    private final SpeedTestRunner runner;
    private final int kind;

    public ResultLogTask(SpeedTestRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
        runner.prepareDataForLogs(runner.context, SpeedTestRunner.lastResult, runner.poorDominance,
                runner.serviceStateMap, runner.signalStrengthsMap, runner.signalSummary);
    }
}
