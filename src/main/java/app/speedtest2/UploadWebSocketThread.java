/*
 * Measures upload throughput with a long HTTP POST alongside a WebSocket to the same host.
 * testWebSocketUpload picks a fresh clientId and calls openWebSocket, which starts the handshake
 * with an UploadWebSocketListener bound to this thread. It then pauses one second and prepares the
 * upload POST with clientId in the sc-client-id header. After setting connected, it waits for
 * abort() to set started and writes 4096-byte blocks until reset() sets stopped. It then reads the
 * response code, disconnects and sets finished.
 */
package app.speedtest2;

import static app.util.AppUtils.logFormatted;
import static app.util.AppUtils.logMessage;
import static app.util.AppUtils.logStackTrace;

import cd.e0_2;

import websocket.UploadWebSocketListener;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import oo.g0_2;
import oo.h0_2;
import oo.j0_2;
import oo.k0_2;
import oo.s_2;

public final class UploadWebSocketThread extends Thread implements SpeedWorker {

  public static final SecureRandom random = new SecureRandom();
  public bp.f_2 webSocket;

  public boolean finished = false;
  public long bytesUploaded = 0;
  public volatile boolean started = false;
  public boolean connected = false;
  public String clientId;

  public String host;
  public volatile Boolean stopped;
  public final int threadId;

  public UploadWebSocketThread(int threadId, String host) {
    randomString().getBytes();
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

  public void openWebSocket() {
    final h0_2 config = new h0_2();
    j0_2 requestBuilder = new j0_2();
    requestBuilder.h("wss://" + this.host + "/server-ws/");
    k0_2 request = requestBuilder.b();
    UploadWebSocketListener listener = new UploadWebSocketListener(this);
    final bp.f_2 webSocket = new bp.f_2(ro.e_2.h, request, listener, new Random(), config.D, config.E);

    // A request already carrying Sec-WebSocket-Extensions is failed with a ProtocolException
    // instead of being sent, since the handshake below sets that header itself.
    if (request.c.b("Sec-WebSocket-Extensions") != null) {
      webSocket.c(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
    } else {
      g0_2 clientBuilder = config.a();
      s_2 eventListener = s_2.d;
      clientBuilder.e = new e0_2(eventListener, 10);
      clientBuilder.c(bp.f_2.w);
      h0_2 webSocketClient = new h0_2(clientBuilder);
      j0_2 upgradeRequestBuilder = request.b();
      // WebSocket upgrade handshake: Upgrade and Connection ask the server to switch protocols,
      // and version 13 is the protocol version. The key comes from webSocket.f, and
      // permessage-deflate asks for compressed messages.
      upgradeRequestBuilder.d("Upgrade", "websocket");
      upgradeRequestBuilder.d("Connection", "Upgrade");
      upgradeRequestBuilder.d("Sec-WebSocket-Key", webSocket.f);
      upgradeRequestBuilder.d("Sec-WebSocket-Version", "13");
      upgradeRequestBuilder.d("Sec-WebSocket-Extensions", "permessage-deflate");
      k0_2 upgradeRequest = upgradeRequestBuilder.b();
      (webSocket.g = new so.j_2(webSocketClient, upgradeRequest, true)).e(new bp.e_2(webSocket, upgradeRequest));
    }

    // Assigned on both branches, so webSocket is set even when the handshake was refused.
    this.webSocket = webSocket;
    config.b.c().shutdown();
  }

  public void testWebSocketUpload() {
    // Each call gets a new clientId and a zeroed bytesUploaded, so each pass reports under its own
    // id, starting from zero.
    this.clientId = UUID.randomUUID().toString();
    bytesUploaded = 0;
    int threadId = this.threadId;
    try {
      openWebSocket();
      Thread.sleep(1000);

      final OutputStream outputStream;
      String url = "https://" +this.host + "/server-http/upload-ws?a=" + System.currentTimeMillis();
      logMessage("UploadWorkerThread::startTest() -> " + url + " | " + Thread.currentThread().getName() + " " + android.os.Process.myTid());
      final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setDoOutput(true);
      connection.setDoInput(true);
      connection.setConnectTimeout(60000);
      connection.setReadTimeout(60000);
      connection.setRequestMethod("POST");
      connection.setDefaultUseCaches(false);
      connection.setUseCaches(false);

      // Declares 1048576000 bytes, room for 256000 of the 4096-byte writes below. A further write
      // throws and is only logged by the catch.
      connection.setFixedLengthStreamingMode(1024 * 1024 * 1000);

      connection.setRequestProperty("sc-client-id", clientId);
      trustAllSsl(connection);

      // Set before the wait, so isFinished() turns true while the thread still waits for abort()
      // to set started.
      connected = true;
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
      // Runs at least once, so one block is sent even if reset() ran during the wait.
      do {
        outputStream.write(payload, 0, 4096);
        outputStream.flush();
      } while (!stopped);

      final long elapsed = System.currentTimeMillis() - eventCycleStart;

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
        testWebSocketUpload();
        return;
      }

      // The response code is read and discarded. The finally closes the connection even if reading
      // throws, and that exception is then only logged below.
      try {
        connection.getResponseCode();
      } finally {
        connection.disconnect();
      }
    } catch (Exception e) {
      logStackTrace(e);
    }
    // Reached after both a normal stop and a caught failure, so finished is set in either case.
    logFormatted("run:Stop:%d:%s", threadId, host);
    logMessage("UploadWorkerThread STOP -> " + Thread.currentThread().getName() + " " + android.os.Process.myTid());
    finished = true;
  }

  @Override
  public void run() {
    testWebSocketUpload();
  }
}
