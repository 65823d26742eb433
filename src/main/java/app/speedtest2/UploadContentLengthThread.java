/*
 * Measures upload throughput by POSTing blocks of one shared 4096-character random payload.
 * measureContentLength is a static pre-test that doubles its request size until about
 * retryIntervalMs has passed, then stores the rounded size in the static bufferSize that every
 * instance reads; setBufferSize can set it from an elapsed time instead. Each thread runs
 * testUpload: it configures a connection, sets ready, waits for abort() to set commandReceived,
 * uploads bufferSize bytes and adds the server's reported count to bytesUploaded. It repeats with
 * a new retry id until stopped is set, then sets finished.
 */
package app.speedtest2;

import static app.util.AppUtils.logFormatted;
import static app.util.AppUtils.logMessage;
import static app.util.AppUtils.logStackTrace;

import android.os.Process;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class UploadContentLengthThread extends Thread implements SpeedWorker {

  public static final SecureRandom random = new SecureRandom();
  public static final int retryIntervalMs = 3000;
  public static int bufferSize = 32768;

  /**
   * Made of random alphanumeric characters, so getBytes() yields 4096 bytes in an ASCII-compatible
   * charset; every request in this class sends whole copies of this block.
   */
  public static final String payload = randomString(4096);

  public String url;
  public volatile Boolean stopped;

  public volatile boolean finished = false;
  public volatile long bytesUploaded = 0;
  public boolean chunked = false;
  /**
   * Set by abort() and never cleared, so only the first round of testUpload waits for it.
   */
  public volatile boolean commandReceived = false;
  public volatile boolean ready = false;
  public final int threadId;

  public UploadContentLengthThread(int threadId, String url) {
    this.threadId = threadId;
    this.url = url;
    this.stopped = false;
  }

  public static String randomString(final int length) {
    StringBuilder stringBuilder = new StringBuilder(length);
    final String characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    for (int i = 0; i < length; i++) {
      stringBuilder.append(characters.charAt(random.nextInt(characters.length())));
    }
    return stringBuilder.toString();
  }

  /**
   * Cuts from the last "&retry=" to the end and appends a fresh UUID, so the URL keeps a single
   * retry parameter: "…?a=1&retry=old" becomes "…?a=1&retry=<new uuid>".
   */
  public static String withNewRetryId(String url) {
    final String appendix = "&retry=";
    if(url.contains(appendix)) {
      int startIndex = url.lastIndexOf(appendix);
      url = url.substring(0, startIndex);
    }
    url += appendix + UUID.randomUUID().toString();
    return url;
  }

  /**
   * Installs the platform default hostname verifier and the default SSLContext socket factory on
   * HTTPS connections; HTTP connections are left as they are, and any failure is only logged.
   */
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

  /**
   * Maps elapsed time to a size by band: 5000 ms lies in [4000, 16000) and gives 32768, and 300000
   * ms gives 2097152. Each band is a multiple of 4096. A null argument throws NullPointerException
   * when unboxed.
   */
  public static void setBufferSize(Integer elapsedTimeMs) {
    Integer newBufferSize;
    if(elapsedTimeMs < 1000) newBufferSize = 8192;
    else if(elapsedTimeMs < 4000) newBufferSize = 16384;
    else if(elapsedTimeMs < 16000) newBufferSize = 32768;
    else if(elapsedTimeMs < 32000) newBufferSize = 65536;
    else if(elapsedTimeMs < 50000) newBufferSize = 131072;
    else if(elapsedTimeMs < 100000) newBufferSize = 262144;
    else if(elapsedTimeMs < 250000) newBufferSize = 524288;
    else newBufferSize = 2097152;

    synchronized(UploadContentLengthThread.class) {
      bufferSize = newBufferSize;
    }
  }

  @Override
  public void abort() {
    commandReceived = true;
  }

  /**
   * busyTimeMs is the pre-test start in epoch milliseconds, and a null contentLength means 32768.
   * Each call POSTs contentLength / 4096 + 1 blocks, so 32768 sends 9 × 4096 = 36864 bytes. A
   * non-200 reply sets bufferSize to 0 and returns 0 at once. A write or read failure is only
   * logged, so the doubling step below still runs.
   */
  public static int measureContentLength(String url, Integer contentLength, long busyTimeMs) {
    if(contentLength == null) contentLength = 32768;
    try {
      logMessage("UploadWorkerThread::startPreTestUsingContentLength() -> " + url + " | " + Thread.currentThread().getName() + " " + Process.myTid());
      url = withNewRetryId(url);
      final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setDoOutput(true);
      connection.setDoInput(true);
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      connection.setRequestMethod("POST");
      connection.setDefaultUseCaches(false);
      connection.setUseCaches(false);

      connection.setRequestProperty("Connection", "Keep-Alive");
      trustAllSsl(connection);

      final OutputStream outputStream = connection.getOutputStream();
      int num = contentLength / 4096;
      try {
        for (int i = 0; i <= num; i++) {
          outputStream.write(payload.getBytes());
        }
        outputStream.flush();
        outputStream.close();
      } catch (Exception e) {
        // The stream and connection are closed before rethrowing, and the outer catch only logs
        // the exception.
        try {
          outputStream.close();
        } catch (Exception ignored) {
        }
        connection.disconnect();
        throw e;
      }

      try {
        int responseCode = connection.getResponseCode();
        logMessage("UploadWorkerThread::startPreTestUsingContentLength(): getResponseCode -> " + responseCode);
        if (responseCode != 200) {
          synchronized(UploadContentLengthThread.class) {
            bufferSize = 0;
          }
          synchronized(UploadContentLengthThread.class) {
            return bufferSize;
          }
        }
      } catch (Exception e) {
        logStackTrace(e);
      } finally {
        connection.disconnect();
      }
    } catch (Exception e) {
      logStackTrace(e);
    }

    logMessage("UploadWorkerThread::startPreTestUsingContentLength(): STOP -> " + Thread.currentThread().getName() + " " + Process.myTid() + " | contentLength: " + contentLength);
    // Double the payload until the pre-test has run for retryIntervalMs or doubling would overflow
    if((System.currentTimeMillis() - busyTimeMs) < retryIntervalMs && contentLength <= Integer.MAX_VALUE / 2){
      // url already holds a retry id, which withNewRetryId replaces. Starting from the default
      // 32768, the overflow limit allows at most 15 more calls.
      return measureContentLength(url, contentLength * 2, busyTimeMs);
    } else{
      // Rounds down to whole 4096-byte blocks, so 70000 becomes 65536 and testUpload's block loop
      // fills its fixed length exactly.
      contentLength = (contentLength / 4096) * 4096;
      synchronized(UploadContentLengthThread.class) {
        bufferSize = contentLength;
      }

      int fcl;
      synchronized(UploadContentLengthThread.class) {
        fcl = bufferSize;
      }
      logMessage("UploadWorkerThread::startPreTestUsingContentLength(): finalContentLength: " + fcl);
      synchronized(UploadContentLengthThread.class) {
        return bufferSize;
      }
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
    return ready;
  }

  @Override
  public long getElapsed() {
    return bytesUploaded;
  }

  /**
   * The local bytesUploaded counts bytes written in the current round and shadows the field, which
   * only accumulates server-reported totals. bufferSize is read again at the start of each round,
   * so a change made meanwhile applies from the next round.
   */
  public void testUpload() {
    long bytesUploaded = 0;
    final String payload = UploadContentLengthThread.payload;

    HttpURLConnection connection = null;

    final int threadId = this.threadId;
    while (true) {
    bytesUploaded = 0;
    try{
      logMessage("UploadWorkerThread::startTestUsingContentLength() -> " + url + " | " + Thread.currentThread().getName() + " " + Process.myTid());
      int bufferSize;
      synchronized(UploadContentLengthThread.class) {
        bufferSize = UploadContentLengthThread.bufferSize;
      }

      connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setDoOutput(true);
      connection.setDoInput(true);
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      connection.setRequestMethod("POST");
      connection.setDefaultUseCaches(false);
      connection.setUseCaches(false);

      connection.setRequestProperty("Connection", "Keep-Alive");

      // In fixed-length mode, writing past bufferSize throws, so the block loop relies on
      // bufferSize being a multiple of 4096. After a failed pre-test it is 0 and nothing is
      // written.
      if(!chunked) connection.setFixedLengthStreamingMode(bufferSize);
      trustAllSsl(connection);

      ready = true;
      while(true) {
        if(commandReceived) {
          break;
        }
        logMessage("UploadWorkerThread:: #" + threadId + " Waiting for a command...");
        try {
          sleep(10L);
        } catch (Exception e) {
          logStackTrace(e);
        }
      }

      final OutputStream outputStream = connection.getOutputStream();
      final int size = payload.getBytes().length;

      try {
        while(bytesUploaded < bufferSize){
          outputStream.write(payload.getBytes());
          bytesUploaded += size;
        }
        outputStream.flush();
        outputStream.close();
      } catch (Exception e) {
        // A write failure is only logged. The round still reads the response code, and if that
        // throws, the outer catch ends the loop.
        logStackTrace(e);
      }

      int responseCode = connection.getResponseCode();
      logMessage("UploadWorkerThread::startTestUsingContentLength(): getResponseCode -> " + responseCode);

      if (responseCode == HttpURLConnection.HTTP_OK) {
        String returnString;
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null)
          stringBuilder.append(line);
        bufferedReader.close();
        returnString = stringBuilder.toString();

        // Falls back to the locally written count unless the body has the form name=number.
        // "received=36864" yields 36864, while "ok" (no split[1]) or a value beyond int range
        // keeps the local figure.
        long serverBytesUploaded = bytesUploaded;
        try {
          String[] split = returnString.split("=");
          serverBytesUploaded = Integer.parseInt(split[1]);
        } catch (Exception e) {
          logMessage("UploadWorkerThread: Unable to parse server result");
        }
        logMessage("UploadWorkerThread: Bytes uploaded -> " + serverBytesUploaded);
        this.bytesUploaded += serverBytesUploaded;
      }

      int bs;
      synchronized(UploadContentLengthThread.class) {
        bs = UploadContentLengthThread.bufferSize;
      }

      // bs is read again and may differ from this round's size. At or below 260 KiB (266240
      // bytes), or when chunked, a non-200 reply sets stopped; larger fixed-length sizes continue
      // whatever the reply.
      if(bs <= 260 * 1024 || chunked) {
        if(responseCode != HttpURLConnection.HTTP_OK) {
          stopped = true;
        }
        connection.disconnect();
      }

      // Each round repeats the loop, so stack depth stays flat. Thread id -1 must never
      // repeat.
      if (!stopped) {
        // The throw is caught below and followed by break, so id -1 runs exactly one round.
        if (threadId == -1) throw new Exception("RECURSIVE CALL FOR -1 THREAD");

        url = withNewRetryId(url);

        logFormatted("UploadWorkerThread:: !!! run RECURSIVE CALL %d|%s", threadId, url);
        connection.disconnect();
        continue;
      }
      connection.disconnect();
    } catch (Exception e) {
      if (connection != null) connection.disconnect();
      logStackTrace(e);
    }
    break;
    }

    logFormatted("UploadWorkerThread::Stop:%d:%s", threadId, url);
    finished = true;
  }

  @Override
  public void run() {
    testUpload();
  }

}
