/*
 * Measures upload throughput with a long HTTP POST alongside a server-sent-event request to the
 * same host. testSseUpload first calls openSseStream, which requests the host's connect endpoint
 * with this thread's clientId and keeps the session in sseSession. It then prepares the upload
 * POST carrying the same id in the sc-client-id header. After setting connected, it waits for
 * abort() to set started, writes 4096-byte blocks until reset() sets stopped, disconnects and
 * cancels the event stream. getElapsed and getBytesLoaded both return bytesUploaded, which
 * setBytesLoaded writes.
 */
package app.speedtest2;

import static app.util.AppUtils.logFormatted;
import static app.util.AppUtils.logMessage;
import static app.util.AppUtils.logStackTrace;

import android.os.Process;

import app.core.v_2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import oo.h0_2;
import oo.j0_2;
import oo.k0_2;

public final class UploadSseThread extends Thread implements SpeedWorker {

  public static final SecureRandom random = new SecureRandom();
  /**
   * Fixed for the life of the instance; the connect URL and the upload's sc-client-id header both
   * carry it.
   */
  public final String clientId;
  public ve.b_2 sseSession;

  public boolean finished = false;
  public long bytesUploaded = 0;
  public volatile boolean started = false;
  public boolean connected = false;

  public String host;
  public volatile Boolean stopped;
  public final int threadId;

  static {
    randomString();
  }

  public UploadSseThread(int threadId, String host) {
    this.clientId = UUID.randomUUID().toString();
    this.threadId = threadId;
    this.host = host.replace("https://","");
    this.stopped = false;
  }

  public static String randomString() {
    StringBuilder stringBuilder = new StringBuilder(4096);
    final String characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    for (int i = 0; i < 4096; i++) {
      stringBuilder.append(characters.charAt(random.nextInt(characters.length())));
    }
    return stringBuilder.toString();
  }

  public static void trustAllSsl(HttpURLConnection connection) {
    try {
      if (connection instanceof HttpsURLConnection) {
        final HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
        httpsConnection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        final SSLSocketFactory sslSocketFactory = SSLContext.getDefault().getSocketFactory();
        httpsConnection.setSSLSocketFactory(sslSocketFactory);
      }
    } catch (Exception e) {
      logStackTrace(e);
    }
  }

  @Override
  public void reset() {
    stopped = true;
  }

  @Override
  public boolean isRunning() {
    return finished;
  }

  @Override
  public boolean isFinished() {
    return connected;
  }

  @Override
  public void abort() {
    started = true;
  }

  @Override
  public synchronized long getElapsed() {
    return bytesUploaded;
  }

  /** The bytes the server reports it has received, as the SSE line reader sets them. */
  public long getBytesLoaded() {
    return bytesUploaded;
  }

  public void setBytesLoaded(long bytesLoaded) {
    this.bytesUploaded = bytesLoaded;
  }

  /**
   * Throws AssertionError when clientProvider.c is null, before any request goes out. sseSession
   * is assigned only on the last line, so a failure anywhere earlier leaves it as it was.
   */
  public void openSseStream() {
    String url = "https://" +this.host + "/server-http/connect?clientID=" + clientId;

    j0_2 connectRequestBuilder = new j0_2();
    connectRequestBuilder.h(url);
    k0_2 connectRequest = connectRequestBuilder.b();
    xc.c_2 clientProvider = new xc.c_2(4);
    v_2 eventHandler = new v_2(this, 29);
    ve.b_2 session = new ve.b_2(connectRequest, eventHandler);
    if ((session.c = (h0_2) clientProvider.c) == null) {
      throw new AssertionError("Client is null");
    }
    j0_2 requestBuilder = session.b.b();
    requestBuilder.d("Accept-Encoding", "");
    requestBuilder.d("Accept", "text/event-stream");
    requestBuilder.d("Cache-Control", "no-cache");
    String lastEventId = session.f;
    if (lastEventId != null) {
      requestBuilder.d("Last-Event-Id", lastEventId);
    }
    (session.d = session.c.c(requestBuilder.b())).e(new ve.a_2(session));
    sseSession = session;
  }

  public void testSseUpload() {
    final String clientId = this.clientId;
    int threadId = this.threadId;
    try {
      openSseStream();

      final OutputStream outputStream;
      String url = "https://" +this.host + "/server-http/upload-sse?a=" + System.currentTimeMillis();
      logMessage("UploadWorkerThread::startTestUsingChunks() -> " + url + " | " + Thread.currentThread().getName() + " " + Process.myTid());
      final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setDoOutput(true);
      connection.setDoInput(true);
      connection.setConnectTimeout(60000);
      connection.setReadTimeout(60000);
      connection.setRequestMethod("POST");
      connection.setDefaultUseCaches(false);
      connection.setUseCaches(false);

      // Declares 1024 * 1024 * 1000 = 1048576000 bytes, room for 256000 of the 4096-byte writes
      // below. A further write throws and ends the test through the catch.
      connection.setFixedLengthStreamingMode(1024 * 1024 * 1000);

      connection.setRequestProperty("sc-client-id", clientId);
      trustAllSsl(connection);

      connected = true;
      // connected is already true here, so isFinished() reports true while the thread still waits
      // for abort() to set started.
      while(true) {
        if(started) break;
        logMessage("#" + threadId + " Waiting for a command...");
        try {
          sleep(10L);
        } catch (Exception e) {
          logStackTrace(e);
        }
      }

      outputStream = connection.getOutputStream();
      logFormatted("Connected:%d:%s", threadId, host);

      final byte[] payload = randomString().getBytes();
      final long eventCycleStart = System.currentTimeMillis();
      // As a do-while, it sends at least one block even if reset() ran during the wait.
      do {
        outputStream.write(payload, 0, 4096);
        outputStream.flush();
      } while (!stopped);
      // The upload is closed and timed before the event stream is cancelled.
      connection.disconnect();

      final long elapsed = System.currentTimeMillis() - eventCycleStart;

      cancelSseSession();

      logFormatted("run:Break:%d:%s|%d", threadId, host, elapsed);
      if (!stopped) {
        if (threadId == -1) throw new Exception("RECURSIVE CALL FOR -1 THREAD");

        final String appendix = "&retry=";
        String host = this.host;
        if(host.contains(appendix)) {
          final int startIndex = host.lastIndexOf(appendix);
          host = host.substring(0, startIndex);
        }
        host += appendix + UUID.randomUUID().toString();
        this.host = host;

        logFormatted("!!! run RECURSIVE CALL %d|%s", threadId, this.host);
        connection.disconnect();
        testSseUpload();
        return;
      }
    } catch (Exception e) {
      // Any failure, including running past the declared length, is logged and the event stream is
      // cancelled; finished is then set as on a normal stop.
      logStackTrace(e);
      cancelSseSession();
    }
    logFormatted("run:Stop:%d:%s", threadId, host);
    logMessage("UploadWorkerThread STOP -> " + Thread.currentThread().getName() + " " + Process.myTid());
    finished = true;
  }

  /**
   * Does nothing when no session was stored, so the catch in testSseUpload can call it even if
   * openSseStream failed on the first pass. Otherwise it cancels the session's event source when
   * one exists and its r flag is clear.
   */
  private void cancelSseSession() {
    final ve.b_2 session = this.sseSession;
    if (session != null) {
      final so.j_2 eventSource = session.d;
      if (eventSource != null && !eventSource.r) {
        eventSource.cancel();
      }
    }
  }

  @Override
  public void run() {
    testSseUpload();
  }
}
