/*
 * Stand-in (not part of the app): https for the outside hosts the stand-ins answer for over TLS (the
 * onboarding videos' AssetHost). At start it makes a self-signed certificate for those hosts with the
 * JDK's keytool and a trust store that holds it; an HttpsServer with that certificate hands the requests
 * to the same HttpFront as the HTTP port. A second proxy port takes what clients send to an https proxy
 * (https.proxyHost/https.proxyPort): CONNECT to one of those hosts is tunnelled to the HttpsServer, any
 * other host is refused (403).
 */
package ch.beekeeper.stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.Executor;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

final class TlsFront {
    static final List<String> HOSTS = List.of(AssetHost.HOST);
    static final String TRUST_STORE_PASSWORD = "stand-in";
    private static final String ALIAS = "stand-in";

    private final HttpsServer https;
    private final ServerSocket proxy;
    /** PKCS12 file holding the certificate as the only trusted one. */
    final Path trustStore;

    TlsFront(InetAddress loopback, HttpHandler front, Executor executor) throws IOException {
        Path dir = Files.createTempDirectory("stand-in-tls");
        dir.toFile().deleteOnExit();
        Path keys = dir.resolve("keys.p12");
        trustStore = dir.resolve("trust.p12");
        keys.toFile().deleteOnExit();
        trustStore.toFile().deleteOnExit();
        keytool("-genkeypair", "-keystore", keys.toString(), "-storetype", "PKCS12", "-storepass", TRUST_STORE_PASSWORD,
            "-alias", ALIAS, "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
            "-dname", "CN=" + HOSTS.get(0), "-ext", "SAN=dns:" + String.join(",dns:", HOSTS));
        char[] password = TRUST_STORE_PASSWORD.toCharArray();
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keys)) {
                keyStore.load(in, password);
            }
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry(ALIAS, keyStore.getCertificate(ALIAS));
            try (var out = Files.newOutputStream(trustStore)) {
                trusted.store(out, password);
            }
            // The process's first TLS provider (the JDK's alone does not start where another provider comes first).
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(loopback, 0), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException("stand-in TLS set-up failed", e);
        }
        https.setExecutor(executor);
        https.createContext("/", front);
        https.start();

        proxy = new ServerSocket(0, 64, loopback);
        Thread accept = new Thread(this::accept, "stand-in-https-proxy");
        accept.setDaemon(true);
        accept.start();
    }

    /** The port to name as https.proxyPort. */
    int proxyPort() {
        return proxy.getLocalPort();
    }

    void stop() {
        https.stop(0);
        close(proxy);
    }

    private static void keytool(String... args) throws IOException {
        List<String> command = new java.util.ArrayList<>(List.of(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) throw new IOException("keytool failed: " + output);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("keytool interrupted", e);
        }
    }

    private void accept() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                daemon(() -> open(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the CONNECT request; for a host served here answers 200 and joins the two connections. */
    private void open(Socket client) {
        try {
            String[] line = head(client.getInputStream()).split("\r\n", 2)[0].split(" ");
            String host = line.length == 3 && "CONNECT".equals(line[0]) ? line[1].replaceFirst(":\\d+$", "") : null;
            if (!HOSTS.contains(host)) {
                client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                close(client);
                return;
            }
            Socket server = new Socket(https.getAddress().getAddress(), https.getAddress().getPort());
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    /** The request line and headers, up to the empty line (the tunnelled bytes follow only after 200). */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && bytes.size() < 8192) {
            bytes.write(b);
            if (b == '\n' && bytes.toString(StandardCharsets.US_ASCII).endsWith("\r\n\r\n")) break;
        }
        return bytes.toString(StandardCharsets.US_ASCII);
    }

    /** Copies one direction until it ends, then closes both ends. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // the other direction closed the sockets
        } finally {
            close(from);
            close(to);
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "stand-in-tunnel");
        thread.setDaemon(true);
        thread.start();
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
