// Stand-in for the servers the speed test and the measurement SDK call: the speed-test API (server list)
// and its test servers (download files, upload script), the config API, the log endpoints (/logs, /logPM,
// /loga), the IP-location and trace look-ups, the tips CMS's pages, and the TCP/UDP echo server of the latency probe.
// It runs on loopback and answers from a data directory: routes.properties maps "METHOD /path" to an
// action, and files served from there have ${self} replaced by this server's host:port.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class LocalServer {
    /** A body posted to a "store" route. */
    public static final class Posted {
        public final String path;
        public final String query;
        public final byte[] body;

        Posted(String path, String query, byte[] body) {
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private final File dataDir;
    private final Properties routes = new Properties();
    private final Map<String, Integer> statusOverrides = new ConcurrentHashMap<>();
    private HttpServer http;
    private ServerSocket tcpEcho;
    private DatagramSocket udpEcho;
    private volatile boolean running;
    public final List<Posted> posted = Collections.synchronizedList(new ArrayList<>());
    public final AtomicLong downloadedBytes = new AtomicLong();
    public final AtomicLong uploadedBytes = new AtomicLong();
    public final AtomicLong echoedPackets = new AtomicLong();

    public LocalServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        try (InputStream in = new FileInputStream(new File(dataDir, "routes.properties"))) {
            routes.load(in);
        }
    }

    /** Starts HTTP on httpPort and the TCP and UDP echo on echoPort (0 picks free ports), all on loopback. */
    public LocalServer start(int httpPort, int echoPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        running = true;
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        tcpEcho = new ServerSocket(echoPort, 50, loopback);
        udpEcho = new DatagramSocket(new InetSocketAddress(loopback, tcpEcho.getLocalPort()));
        daemon(this::acceptTcp);
        daemon(this::serveUdp);
        return this;
    }

    public void stop() {
        running = false;
        http.stop(0);
        try {
            tcpEcho.close();
        } catch (IOException ignored) {
        }
        udpEcho.close();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int echoPort() {
        return tcpEcho.getLocalPort();
    }

    public String self() {
        return "127.0.0.1:" + httpPort();
    }

    public String baseUrl() {
        return "http://" + self();
    }

    /** Makes every request to path answer with this status instead of its route. */
    public void failWith(String path, int status) {
        statusOverrides.put(path, status);
    }

    public void clearFailures() {
        statusOverrides.clear();
    }

    public List<Posted> postedTo(String path) {
        List<Posted> found = new ArrayList<>();
        synchronized (posted) {
            for (Posted p : posted) {
                if (p.path.equals(path)) {
                    found.add(p);
                }
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        try {
            Integer status = statusOverrides.get(path);
            String route = routes.getProperty(exchange.getRequestMethod() + " " + path);
            if (status != null || route == null) {
                drain(exchange.getRequestBody());
                reply(exchange, status != null ? status : 404, "error=" + path);
                return;
            }
            String header = routes.getProperty("header." + exchange.getRequestMethod() + " " + path);
            if (header != null) {
                String[] nameValue = header.split(":", 2);
                exchange.getResponseHeaders().add(nameValue[0].trim(), nameValue[1].trim());
            }
            String[] action = route.trim().split("\\s+", 2);
            switch (action[0]) {
                case "file": {
                    drain(exchange.getRequestBody());
                    String text = new String(Files.readAllBytes(new File(dataDir, action[1]).toPath()),
                            StandardCharsets.UTF_8).replace("${self}", self());
                    exchange.getResponseHeaders().add("Content-Type", contentType(action[1]));
                    reply(exchange, 200, text);
                    break;
                }
                case "download": {
                    drain(exchange.getRequestBody());
                    long size = Long.parseLong(action[1]);
                    exchange.getResponseHeaders().add("Content-Type", "image/jpeg");
                    exchange.sendResponseHeaders(200, size);
                    byte[] chunk = new byte[65536];
                    new java.util.Random(size).nextBytes(chunk);
                    try (OutputStream out = exchange.getResponseBody()) {
                        for (long left = size; left > 0; ) {
                            int n = (int) Math.min(chunk.length, left);
                            // counted as it is handed on, so a reader never holds more than this count
                            downloadedBytes.addAndGet(n);
                            out.write(chunk, 0, n);
                            left -= n;
                        }
                    } catch (IOException closedByClient) {
                        // a test worker stops reading when its stage ends
                    }
                    break;
                }
                case "pages": {
                    // "pages <prefix> <param>": the data file <prefix><n>.json for the query's param=n
                    drain(exchange.getRequestBody());
                    String[] parts = action[1].trim().split("\\s+", 2);
                    File page = new File(dataDir, parts[0] + queryParameter(exchange.getRequestURI().getQuery(), parts[1]) + ".json");
                    if (!page.isFile()) {
                        reply(exchange, 404, "error=" + path);
                        break;
                    }
                    String text = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).replace("${self}", self());
                    exchange.getResponseHeaders().add("Content-Type", "application/json");
                    reply(exchange, 200, text);
                    break;
                }
                case "upload": {
                    long n = drain(exchange.getRequestBody());
                    reply(exchange, 200, "size=" + n);
                    break;
                }
                case "store": {
                    byte[] body = exchange.getRequestBody().readAllBytes();
                    posted.add(new Posted(path, query, body));
                    reply(exchange, 200, action.length > 1 ? action[1] : "OK");
                    break;
                }
                default:
                    reply(exchange, 500, "unknown action " + action[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private static String queryParameter(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue[0].equals(name) && nameValue.length == 2) {
                    return nameValue[1];
                }
            }
        }
        return "";
    }

    private long drain(InputStream in) throws IOException {
        byte[] buffer = new byte[65536];
        long total = 0;
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                total += n;
                uploadedBytes.addAndGet(n);
            }
        } catch (IOException closedByClient) {
            // an upload worker stopped mid-body
        }
        return total;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentType(String file) {
        return file.endsWith(".json") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
    }

    // Echo protocol of the latency probe: an 8-byte little-endian header (id, marker 'N''Q', payload size)
    // and the payload; the answer is the same packet with the marker 'N''A'.
    private void acceptTcp() {
        while (running) {
            try {
                Socket socket = tcpEcho.accept();
                daemon(() -> echoTcp(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void echoTcp(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            byte[] header = new byte[8];
            while (running) {
                if (!readFully(in, header, 8)) {
                    return;
                }
                int size = (header[6] & 0xff) | (header[7] & 0xff) << 8;
                byte[] packet = new byte[8 + size];
                System.arraycopy(header, 0, packet, 0, 8);
                if (!readFully(in, packet, size, 8)) {
                    return;
                }
                packet[5] = 'A';
                out.write(packet);
                out.flush();
                echoedPackets.incrementAndGet();
            }
        } catch (IOException ignored) {
            // the probe closed or reset its connection
        }
    }

    private static boolean readFully(InputStream in, byte[] buffer, int length) throws IOException {
        return readFully(in, buffer, length, 0);
    }

    private static boolean readFully(InputStream in, byte[] buffer, int length, int offset) throws IOException {
        for (int done = 0; done < length; ) {
            int n = in.read(buffer, offset + done, length - done);
            if (n == -1) {
                return false;
            }
            done += n;
        }
        return true;
    }

    private void serveUdp() {
        byte[] buffer = new byte[2048];
        while (running) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                udpEcho.receive(packet);
                if (packet.getLength() >= 8) {
                    buffer[5] = 'A';
                    udpEcho.send(new DatagramPacket(buffer, packet.getLength(), packet.getSocketAddress()));
                    echoedPackets.incrementAndGet();
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void daemon(Runnable body) {
        Thread thread = new Thread(body, "local-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** java -cp target/classes localserver.LocalServer [dataDir] [httpPort] [echoPort] */
    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/data");
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        int echoPort = args.length > 2 ? Integer.parseInt(args[2]) : 9999;
        LocalServer server = new LocalServer(dir).start(httpPort, echoPort);
        System.out.println("Local server on " + server.baseUrl() + ", TCP/UDP echo on 127.0.0.1:" + server.echoPort()
                + ", data from " + dir.getAbsolutePath());
    }
}
