package stub;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's two servers, which are not rebuilt: the "more apps" list
 * (https://apps.example/android/app_list.json, MainMenu.fetchOurApps) and the update check
 * (https://apps.example/android/version/com.zalvaro.all.video.downloader.json, MainMenu's
 * versionUrl). It serves the files of a data folder (stubs/server/data: request path
 * /android/app_list.json is stubs/server/data/android/app_list.json; a missing file is 404) over
 * HTTPS on 127.0.0.1:443 with the key tls.sh makes (target/stub/server.p12), and counts the
 * requests per path. The code's URLs stay: the JVM's hosts file and trust store (tls.sh, the pom's
 * argLine) point apps.example at this machine and trust this server's certificate.
 * By hand, from the project folder (as root, for port 443):
 * bash stubs/server/tls.sh target/stub && java stubs/server/java/stub/StubServer.java
 * then e.g. curl --resolve apps.example:443:127.0.0.1 --cacert target/stub/apps.crt
 * https://apps.example/android/app_list.json
 */
public final class StubServer {
    public static final Path DATA = Paths.get("stubs/server/data");
    public static final Path KEY = Paths.get("target/stub/server.p12");

    private final HttpsServer server;
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private boolean stopped;

    /** The data folder, key and address the app's URLs reach: 127.0.0.1:443. */
    public static StubServer start() throws Exception {
        return start(DATA, 443);
    }

    /** The given data folder on 127.0.0.1:port, with the key target/stub/server.p12. */
    public static StubServer start(Path data, int port) throws Exception {
        return start(data, KEY, "127.0.0.1", port);
    }

    public static StubServer start(Path data, Path key, String host, int port) throws Exception {
        return new StubServer(data.toAbsolutePath().normalize(), key, host, port);
    }

    private StubServer(Path root, Path key, String host, int port) throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(key)) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Initialises the JDK TLS classes now, before Robolectric puts Conscrypt first as security
        // provider; without it the client sees "Connection reset" (stub-server.md, failure 3).
        ssl.createSSLEngine();
        server = HttpsServer.create(new InetSocketAddress(host, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            counts.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            Path f = root.resolve(path.substring(1)).normalize();
            byte[] b = f.startsWith(root) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
            if (b != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null) ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
    }

    /** Requests received so far for a path, such as "/android/app_list.json" (404s included). */
    public int count(String path) {
        AtomicInteger n = counts.get(path);
        return n == null ? 0 : n.get();
    }

    /** Stops listening and closes open connections; a second call does nothing. */
    public synchronized void stop() {
        if (!stopped) {
            stopped = true;
            server.stop(0);
        }
    }

    /** Optional args: data folder, key file, host, port. Runs until the process is ended. */
    public static void main(String[] args) throws Exception {
        Path data = args.length > 0 ? Paths.get(args[0]) : DATA;
        Path key = args.length > 1 ? Paths.get(args[1]) : KEY;
        String host = args.length > 2 ? args[2] : "127.0.0.1";
        int port = args.length > 3 ? Integer.parseInt(args[3]) : 443;
        start(data, key, host, port);
        System.out.println("Serving " + data.toAbsolutePath() + " on https://" + host + ":" + port);
    }
}
