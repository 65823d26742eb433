package probe;

import java.net.DatagramSocket;

import static app.util.AppUtils.logMessage;
import static app.util.AppUtils.logStackTrace;

/**
 * Measures UDP round trips to an echo server: a receiver UdpWorker matches echoes to the samples
 * a sender UdpWorker records. Before start, the caller sets host, port, the timing fields and
 * samples, and sets running to true.
 */
public final class UdpTest extends Thread {
    public DatagramSocket socket;
    public String host;
    public int port;
    public int sendSeconds;
    public int sendIntervalMs;
    public int timeoutMs;
    public volatile boolean running;
    public int errors;
    public int lostCount;
    public int outOfOrder;
    public short payloadSize;
    public long startTime;
    public long endTime;
    public model.PingSample[] samples;
    public ProbeListener listener;
    public String city;
    public PingThread pinger;

    @Override
    public final void run() {
        try {
            startTime = System.currentTimeMillis();
            logMessage("UDPTest::STARTED!");
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutMs);
            Thread receiverThread = new UdpWorker(this, 0);
            receiverThread.start();
            Thread senderThread = new UdpWorker(this, 1);
            senderThread.start();
            // The sender's final wait for late echoes bounds the test; only then is the receiver
            // stopped.
            senderThread.join();
            running = false;
            endTime = System.currentTimeMillis();
        } catch (Exception e) {
            logStackTrace(e);
        } finally {
            running = false;
            if (socket != null) {
                socket.close();
            }
            if (listener != null) {
                listener.onFinished(false);
            }
        }
    }
}
