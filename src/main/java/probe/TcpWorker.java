/*
 * Runs one side of the TCP probe for its owning TcpTest: mode 0 reads echoed packets and completes
 * matching samples, and any other mode sends numbered packets at a fixed interval and reconnects
 * when a write fails. Each packet is an 8-byte little-endian header of a 4-byte id, two marker
 * bytes and a 2-byte payload size, followed by that many payload bytes. The two sides share state
 * only through the owner: the sender creates each sample before writing, the receiver stamps its
 * receive time, and both update the owner's counters.
 */
package probe;

import common.NetworkUtils;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import model.PingSample;

import static app.util.AppUtils.logMessage;
import static app.util.AppUtils.logStackTrace;

public final class TcpWorker extends Thread {
    public final int mode;
    public final TcpTest owner;

    public TcpWorker(TcpTest owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TcpTest tcpTest;
                // The socket this receiver reads; a reconnect starts a new receiver on the new one.
                Socket socket = this.owner.socket;
                try {

                    int packetEndIndex, bytesRead = 0;

                    logMessage("ReceiverThread working...");

                    tcpTest = this.owner;
                    // The stream is published on the owner, and every read below goes through that
                    // shared field, which the reconnect path replaces.
                    tcpTest.input = socket.getInputStream();

                    byte[] buffer = new byte[1024];
                    int highestIdReceived = 0;

                    while (this.owner.running) {
                        // Loops because read may return fewer bytes than asked; packetEndIndex
                        // advances by each count until all 8 header bytes are in, and -1 at end of
                        // stream ends the receiver.
                        for (packetEndIndex = 0; packetEndIndex < 8; packetEndIndex += bytesRead) {
                            bytesRead = this.owner.input.read(buffer, packetEndIndex, 8 - packetEndIndex);
                            if (bytesRead == -1) {
                                break;
                            }
                        }

                        if (bytesRead == -1) {
                            break;
                        }

                        ByteBuffer data = ByteBuffer.wrap(buffer);
                        data.order(ByteOrder.LITTLE_ENDIAN);

                        int packetID = data.getInt();
                        short packetID2 = data.getShort();
                        short packetPayloadSize = data.getShort();
                        // A payload over 1024 bytes gets a larger buffer; the payload then
                        // overwrites the header bytes, which are already parsed. A size of zero or
                        // less skips the payload read.
                        if (packetPayloadSize > buffer.length) {
                            buffer = new byte[packetPayloadSize];
                        }

                        for (packetEndIndex = 0; packetEndIndex < packetPayloadSize; packetEndIndex += bytesRead) {
                            bytesRead = this.owner.input.read(buffer, packetEndIndex, packetPayloadSize - packetEndIndex);
                            if (bytesRead == -1) {
                                break;
                            }
                        }

                        if (bytesRead == -1) {
                            break;
                        }
                        // Taken after the whole payload has arrived, so the round trip includes
                        // its transfer time.
                        long receiveTimeNanos = System.nanoTime();
                        tcpTest = this.owner;
                        PingSample packet;
                        // Echoed packets carry the marker bytes 'N', 'A'
                        if (packetID2 == 16718 && packetID >= 0 && packetID < tcpTest.samples.length && (packet = tcpTest.samples[packetID]) != null) {
                            packet.payloadSize = packetPayloadSize;
                            packet.receiveNanos = receiveTimeNanos;

                            tcpTest.samples[packetID] = packet;

                            // highestIdReceived belongs to this receiver alone: after ids 5 then
                            // 3, the 3 counts as out of order, and a receiver started by a
                            // reconnect begins again at 0.
                            if (highestIdReceived > packetID) {
                                tcpTest.outOfOrder++;
                            } else {
                                highestIdReceived = packetID;
                            }
                        } else {
                            tcpTest.lostCount++;
                        }
                    }
                } catch (Exception e) {
                    // Any failure, a read timeout included, ends this receiver and closes the
                    // socket it started on; if that socket is still current, the sender's next
                    // write fails and goes through reconnect.
                    logMessage(e.getMessage());
                    try {
                        if (socket != null) {
                            socket.close();
                        }
                    } catch (Exception e1) {
                        logMessage(e1.getMessage());
                    }
                }
                logMessage("ReceiverThread stopped");
                break;
            default:
                logMessage("SenderThread working...");

                tcpTest = this.owner;
                int payloadSize = tcpTest.payloadSize;
                try {

                    // The packet is built once: bytes 4 and 5 hold 'N', 'Q', bytes 6 and 7 the
                    // payload size, and the payload stays zero. A payload of 32 gives 40-byte
                    // writes.
                    ByteBuffer prefixBuffer = ByteBuffer.allocate(payloadSize + 8);
                    prefixBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    ((Buffer) prefixBuffer).position(4);
                    prefixBuffer.put(new byte[]{78, 81});
                    ((Buffer) prefixBuffer).position(6);
                    prefixBuffer.putShort(tcpTest.payloadSize);

                    tcpTest.output = tcpTest.socket.getOutputStream();

                    // Example: sendSeconds 10 ends sending 10000 ms after this point.
                    long sendEndTime = System.currentTimeMillis() + tcpTest.sendSeconds * 1000;
                    int packetId = 0;

                    while (tcpTest.running && System.currentTimeMillis() < sendEndTime) {
                        try {
                            // Ids start at 1, so samples[0] is never used and at most
                            // samples.length - 1 packets go out.
                            ++packetId;

                            if (packetId >= tcpTest.samples.length) {
                                break;
                            }

                            ((Buffer) prefixBuffer).position(0);
                            // Only the id is rewritten, so the marker, size and payload from setup
                            // stay in place.
                            prefixBuffer.putInt(packetId);

                            // The sample exists before the write, so even a very fast reply finds
                            // it.
                            PingSample packet = new PingSample();
                            packet.sentMillis = System.currentTimeMillis();
                            packet.sentNanos = System.nanoTime();
                            tcpTest.samples[packetId] = packet;

                            tcpTest.output.write(prefixBuffer.array());
                        } catch (Exception e) {
                            // Retries until a socket connects, the test stops or the send window
                            // ends, counting every attempt in reconnects. The failed packet's
                            // sample stays, so it shows as unanswered. Each successful reconnect
                            // starts a fresh receiver on the new streams.
                            do {
                                logMessage("@ TCP ERROR: " + e.getMessage());

                                tcpTest.reconnects++;
                                try {
                                    if (tcpTest.socket != null) {
                                        tcpTest.socket.close();
                                    }
                                } catch (Exception e5) {
                                    logMessage(e5.getMessage());
                                }
                                tcpTest.socket = null;

                                try {

                                    logMessage("Reconnecting...");

                                    // The new socket gets the same options as the first one in
                                    // TcpTest.run, and connect waits at most timeoutMs.
                                    tcpTest.socket = new Socket();
                                    if (tcpTest.noDelay != null) {
                                        tcpTest.socket.setTcpNoDelay(tcpTest.noDelay);
                                    }
                                    tcpTest.socket.setSoLinger(true, 0);
                                    tcpTest.socket.setSoTimeout(tcpTest.timeoutMs);
                                    tcpTest.socket.connect(
                                            new InetSocketAddress(tcpTest.host, tcpTest.port),
                                            tcpTest.timeoutMs
                                    );

                                    // Both streams are replaced on the owner before the new
                                    // receiver starts, so it reads from the new connection.
                                    tcpTest.output = tcpTest.socket.getOutputStream();
                                    tcpTest.input = tcpTest.socket.getInputStream();

                                    Thread receiverThread = new TcpWorker(this.owner, 0);
                                    receiverThread.start();
                                    while (!receiverThread.isAlive()) {
                                        logMessage("Waiting for ReceiverThread...");
                                        NetworkUtils.sleep(100L);
                                    }

                                    logMessage("Reconnecting...done");
                                } catch (UnknownHostException e2) {
                                    logStackTrace(e2);
                                    // Only an unknown host pauses for timeoutMs before the next
                                    // attempt; other failures retry at once.
                                    NetworkUtils.sleep(tcpTest.timeoutMs);

                                    tcpTest.socket = null;
                                } catch (Exception e3) {
                                    logStackTrace(e3);
                                    tcpTest.socket = null;
                                }
                            } while (tcpTest.socket == null && tcpTest.running && System.currentTimeMillis() < sendEndTime);
                        }

                        // The interval sleep follows every packet, including one that led to a
                        // reconnect.
                        NetworkUtils.sleep(tcpTest.sendIntervalMs);
                    }

                    // Keeps the sender alive one more timeout so late replies can still be matched
                    // before TcpTest stops the receiver.
                    NetworkUtils.sleep(tcpTest.timeoutMs);
                } catch (Exception e4) {
                    logStackTrace(e4);
                }
                break;
        }
    }
}
