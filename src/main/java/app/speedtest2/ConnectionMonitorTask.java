/*
 * Runs one of four monitoring loops, chosen by taskType, and writes each loop's samples into the
 * shared SpeedTestRunner. Type 0 pings the Wi-Fi gateway and collects round-trip times. Type 1
 * registers a phone state listener on a looper thread. Type 2 records cell info once a second. Any
 * other value samples link speed and RSSI once a second. Every branch blocks, so each task needs
 * its own thread. Type 0 stops when the runner clears trafficMonitorRunning, the default branch
 * when it clears linkMonitorRunning, type 1 when its looper is quit, and type 2 when the thread is
 * interrupted.
 */
package app.speedtest2;

import app.cell.DataRecorder;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.text.format.Formatter;

import bi.NetworkStats2;

import app.util.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import xh.CellInfoProvider;

public final class ConnectionMonitorTask implements Runnable {

    public final int taskType;
    public final SpeedTestRunner runnerState;

    public ConnectionMonitorTask(final SpeedTestRunner runner, final int taskType)
    {
        this.taskType = taskType;
        this.runnerState = runner;
    }

    @Override
    public final void run() {
        switch(taskType)
        {
            case 0:
                {
                    // The flag is raised before the ping starts so another thread can clear it to
                    // end the read loop; the finally block lowers it again on every exit.
                    runnerState.trafficMonitorRunning = true;
                    final String pingHost;
                    {
                        runnerState.testOptions.getClass();
                        runnerState.testOptions.getClass();

                        final WifiManager wifiManager = (WifiManager) runnerState.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        // The DHCP gateway address is an int, and formatIpAddress turns it into
                        // dotted form for the command line.
                        pingHost = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
                    }

                    Process process = null;
                    BufferedReader reader = null;
                    try
                    {
                        // Standard ping flags: one probe a second, numeric output, 32-byte
                        // payload, TTL 128, an overall 22-second deadline and a 10-second wait per
                        // reply.
                        final String command =  "ping -i 1 -n -s 32 -t 128 -w 22 -W 10 -v " + pingHost;
                       AppUtils.logFormatted("SpeedTest:startPingThread: %s", command);
                        process = Runtime.getRuntime().exec(command);
                       AppUtils.logMessage("Ping process after exec() | " + process.toString());
                        // This matches the 22-second -w deadline, so the loop also ends on time if
                        // the process keeps producing output.
                        final long endTime = System.currentTimeMillis() + 22 * 1000;
                        // read the output line by line
                        reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                       AppUtils.logMessage("Ping process after process.getInputStream()");
                        String line = null;

                        // readLine blocks, so the time and flag checks run only after each line
                        // arrives.
                        while ((line = reader.readLine()) != null && System.currentTimeMillis() < endTime && runnerState.trafficMonitorRunning)
                        {
                            try
                            {
                                // Blank, header and summary lines carry no per-reply time, so they
                                // are skipped.
                                if (line.isEmpty() || line.contains("statistics") || line.contains("min/avg/max/mdev") || line.contains("bytes of data.") || line.contains(" packets transmitted, "))
                                {
                                    // ignore headers
                                }
                                else if (line.contains("time="))
                                {
                                    // e.g. 64 bytes from 203.0.113.4: icmp_seq=1 ttl=53 time=10.6 ms
                                    int d = line.lastIndexOf("time=");
                                    // publicIP holds the index of "ms". For "time=10.6 ms", d
                                    // moves past "time=" to the '1', the substring is "10.6 ", and
                                    // parseDouble trims the space to give 10.6.
                                    int publicIP = line.lastIndexOf("ms");
                                    if (d >= 0 && publicIP >= 0)
                                    {
                                        d += 5;
                                        final String data = line.substring(d, publicIP);
                                        runnerState.routerPingSamples.add(Double.parseDouble(data));
                                    }
                                }
                            }
                            catch (final Exception e)
                            {
                               // A bad line is logged and skipped so the remaining replies are
                               // still collected.
                               AppUtils.logStackTrace(e);
                            }
                        }
                    }
                    catch (final Exception e)
                    {
                        AppUtils.logStackTrace(e);
                    }
                    finally
                    {
                        runnerState.trafficMonitorRunning = false;
                        if (process != null)
                        {
                            // The process is destroyed so ping does not outlive the task when the
                            // loop stops early.
                            process.destroy();
                        }
                        if (reader != null)
                        {
                            try
                            {
                                reader.close();
                            }
                            catch (final IOException e)
                            {
                                AppUtils.logStackTrace(e);
                            }
                        }
                    }
                    break;
                }
            // listens for service state and signal strength changes on this thread's looper
            case 1:
                {
                    // The looper is stored in looperHolder[0] so another thread can quit it.
                    // Looper.loop blocks until then, so the break runs only after the quit.
                    Looper.prepare();
                    runnerState.looperHolder[0] = Looper.myLooper();
                    runnerState.phoneStateListener = new TelephonyStateListener(this, 0);
                    runnerState.telephonyManager.listen(runnerState.phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                    Looper.loop();
                    break;
                }
            case 2:
                {
                    try
                    {
                        while(!Thread.interrupted())
                        {
                            try
                            {
                                // A RuntimeException from one sample is logged, and the loop goes
                                // on to the next second.
                                DataRecorder.record(CellInfoProvider.getCellInfo(runnerState.context,runnerState.telephonyManager),runnerState.poorDominance);
                            }
                            catch (final RuntimeException e)
                            {
                                AppUtils.logStackTrace(e);
                            }
                            // An interrupt during the sleep throws InterruptedException, which
                            // ends the loop through the outer catch.
                            Thread.sleep(1000); // ms
                        }
                    }
                    catch (final Exception e)
                    {
                        // Interruption is the normal way to stop this task, so it is not logged.
                        if (!(e instanceof InterruptedException))
                        {
                            AppUtils.logStackTrace(e);
                        }
                    }
                    break;
                }
            default:
                {
                    try
                    {
                        // The runner clears this flag to stop sampling; unlike
                        // trafficMonitorRunning, it is not reset here when the loop ends.
                        runnerState.linkMonitorRunning = true;
                        final WifiManager wifiManager = (WifiManager) runnerState.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                        while (runnerState.linkMonitorRunning)
                        {
                            final Integer linkSpeed = NetworkStats2.getLinkSpeed(runnerState.context);
                            // A null link speed is skipped, so linkSpeeds holds only real
                            // readings.
                            if(linkSpeed != null)
                            {
                                runnerState.linkSpeeds.add((double)linkSpeed);
                            }

                            wifiInfo = wifiManager.getConnectionInfo();
                            final int rssi_var = wifiInfo.getRssi();
                            // RSSI is appended every second, even when no link speed was read.
                            runnerState.wifiSignalValues.add(rssi_var);

                            Thread.sleep(1000); // ms
                        }
                    }
                    catch (Exception ex)
                    {
                        // Any failure, including an interrupt during the sleep, ends sampling
                        // after it is logged.
                        AppUtils.logStackTrace(ex);
                    }
                }
        }
    }
}
