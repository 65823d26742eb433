/*
 * Measures round trips over one TCP connection. run connects, starts a receiver TcpWorker, then
 * the PingThread, then a sender TcpWorker, and waits for the sender before stopping the others.
 * Both workers share this object's socket, streams, samples array and counters, and the sender's
 * reconnect path replaces the socket and streams. The listener is notified from finally, so it
 * hears of every run, whether it failed or not.
 */
package probe;

import common.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.TreeMap;

import model.PingSample;

import static app.util.AppUtils.logMessage;
import static app.util.AppUtils.logStackTrace;

public final class TcpTest extends Thread implements Probe {
    public Socket socket;
    public String host;
    public int port;
    public int sendSeconds;
    public int sendIntervalMs;
    public int timeoutMs;
    public Boolean noDelay;
    /**
     * Both workers loop on it and this class only ever clears it, so it must already be true
     * before run or both workers exit at once.
     */
    public volatile boolean running;
    public int lostCount;
    public int reconnects;
    public int outOfOrder;
    public short payloadSize;
    public long startTime;
    public long endTime;
    /**
     * Indexed by packet id: the sender fills entries from 1 and the receiver completes them, so
     * its length caps how many packets go out.
     */
    public PingSample[] samples;
    public ProbeListener listener;
    public String label;
    public OutputStream output;
    public InputStream input;
    public PingThread pinger;

    @Override
    public final String getProtocol() {
        return "TCP";
    }

    @Override
    public final String getHost() {
        return host;
    }

    @Override
    public final long getStartTime() {
        return startTime;
    }

    @Override
    public final long getEndTime() {
        return endTime;
    }

    @Override
    public final Integer getSendSeconds() {
        return sendSeconds;
    }

    @Override
    public final Integer getTimeoutMs() {
        return timeoutMs;
    }

    @Override
    public final Integer getPayloadSize() {
        return (int) payloadSize;
    }

    @Override
    public final Integer getSendIntervalMs() {
        return sendIntervalMs;
    }

    @Override
    public final Integer getLostCount() {
        return lostCount;
    }

    @Override
    public final Integer getReconnects() {
        return reconnects;
    }

    @Override
    public final Integer getSkipped() {
        return 0;
    }

    @Override
    public final Integer getFailed() {
        return 0;
    }

    @Override
    public final PingSample[] getSamples() {
        return samples;
    }

    @Override
    public final Integer getOutOfOrder() {
        return outOfOrder;
    }

    @Override
    public final TreeMap getResults() {
        // Null until the pinger has started running, since PingThread creates its map in run.
        return pinger.results;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final void run() {
        try {
            startTime = System.currentTimeMillis();
            logMessage("AkamaiTCPTest::STARTED!");

            socket = new Socket();
            // Linger zero makes close reset the connection at once; the read timeout also bounds
            // every read in the receiver.
            socket.setSoLinger(true, 0);
            socket.setSoTimeout(timeoutMs);
            if (noDelay != null) {
                socket.setTcpNoDelay(noDelay);
            }

            socket.connect(new InetSocketAddress(host, port), timeoutMs);

            Thread receiverThread = new TcpWorker(this, 0);
            receiverThread.start();
            // The pinger and sender start only after the receiver thread is running.
            while (!receiverThread.isAlive()) {
                logMessage("Waiting for ReceiverThread...");
                NetworkUtils.sleep(100L);
            }

            pinger.start();

            Thread senderThread = new TcpWorker(this, 1);
            senderThread.start();
            // Returns once the sender's loop and its final wait of timeoutMs are over; only then
            // are the pinger and receiver told to stop.
            senderThread.join();

            pinger.running = false;

            running = false;

            endTime = System.currentTimeMillis();
        } catch (Exception e) {
            logStackTrace(e);
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e2) {
                logStackTrace(e2);
            }

            if (pinger != null) {
                pinger.running = false;
            }

            if (listener != null) {
                // Always passes false, on success and failure alike.
                listener.onFinished(false);
            }
        }
    }
}
