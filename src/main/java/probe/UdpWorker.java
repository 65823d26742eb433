/*
 * Runs one side of the UDP probe for its owning UdpTest over the owner's datagram socket. Mode 0
 * receives echoed datagrams and completes matching samples; any other mode sends numbered
 * datagrams every sendIntervalMs for sendSeconds. Datagrams carry the same 8-byte little-endian
 * header as the TCP probe, id, two marker bytes and payload size, followed by zeros. Unlike the
 * TCP sender, this one ignores running and never reconnects; a failed send only raises the shared
 * error count.
 */
package probe;

import common.NetworkUtils;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import model.PingSample;

import static app.util.AppUtils.logMessage;
import static app.util.AppUtils.logStackTrace;
import static app.util.AppUtils.logThrowable;

public final class UdpWorker extends Thread {
    public final int mode;
    public final UdpTest owner;

    public UdpWorker(UdpTest owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {

                    // One 1024-byte packet is reused for every receive, and the header is read
                    // from the start of its data.
                    DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
                    logMessage("ReceiverThread working...");

                    int highestSeqReceived = 0;

                    while (this.owner.running) {
                        long receivedTime;
                        try {
                            this.owner.socket.receive(packet);
                            receivedTime = System.nanoTime();
                        } catch (Exception t) {
                            logThrowable("@ UDP Exception", t);

                            if (this.owner.running) {
                                synchronized (this.owner) {
                                    this.owner.errors++;
                                }
                            }

                            continue;
                        }

                        ByteBuffer receiveBuffer = ByteBuffer.wrap(packet.getData());
                        receiveBuffer.order(ByteOrder.LITTLE_ENDIAN);

                        int seqReceived = receiveBuffer.getInt();
                        short packetID2 = receiveBuffer.getShort();
                        short packetPayloadSize = receiveBuffer.getShort();

                        UdpTest udpTest;
                        PingSample pingSample;
                        // Echoed packets carry the marker bytes 'N', 'A'
                        if (packetID2 == 16718 && seqReceived >= 0 && seqReceived < owner.samples.length &&
                                (pingSample = (udpTest = this.owner).samples[seqReceived]) != null) {
                            pingSample.payloadSize = packetPayloadSize;
                            pingSample.receiveNanos = receivedTime;
                            udpTest.samples[seqReceived] = pingSample;

                            // Example: after ids 7 then 4, the 4 counts as out of order while
                            // highestSeqReceived stays 7.
                            if (highestSeqReceived > seqReceived) {
                                this.owner.outOfOrder++;
                            } else {
                                highestSeqReceived = seqReceived;
                            }
                        } else {
                            this.owner.lostCount++;
                        }
                    }
                } catch (Exception e) {
                    logStackTrace(e);
                }
                break;
            default:
                logMessage("SenderThread working...");

                UdpTest u = this.owner;
                int payloadSize = u.payloadSize;
                try {
                    // The host is resolved once, before any datagram is sent.
                    InetAddress dst = InetAddress.getByName(u.host);
                    ByteBuffer sendBuffer = ByteBuffer.allocate(payloadSize + 8);
                    sendBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    ((Buffer) sendBuffer).position(4);
                    sendBuffer.put(new byte[]{'N', 'Q'});
                    ((Buffer) sendBuffer).position(6);
                    sendBuffer.putShort(u.payloadSize);

                    long endTime = System.currentTimeMillis() + u.sendSeconds * 1000;
                    int seq = 0;

                    // Only the send window and the length of samples end this loop; ids start at
                    // 1, so at most samples.length - 1 datagrams go out.
                    while (System.currentTimeMillis() < endTime) {
                        if (++seq >= u.samples.length) {
                            break;
                        }

                        ((Buffer) sendBuffer).position(0);
                        sendBuffer.putInt(seq);

                        DatagramPacket packet = new DatagramPacket(sendBuffer.array(), sendBuffer.array().length, dst, u.port);

                        // The sample is recorded before sending, so a failed send leaves an entry
                        // that never gets a reply.
                        PingSample ps = new PingSample();
                        ps.sentMillis = System.currentTimeMillis();
                        ps.sentNanos = System.nanoTime();
                        u.samples[seq] = ps;

                        try {
                            u.socket.send(packet);
                        } catch (Exception e) {
                            logThrowable("@ UDP Exception", e);

                            synchronized (u) {
                                u.errors++;
                            }
                        }

                        NetworkUtils.sleep(u.sendIntervalMs);
                    }

                    // Waits one more timeout so late replies can still be matched.
                    NetworkUtils.sleep(u.timeoutMs);
                } catch (Exception e) {
                    logStackTrace(e);
                }
                break;
        }
    }
}
