/*
 * Stand-in (not part of the app): starts the three stand-in servers that replace the servers the
 * app talks to and that cannot be had here - the tenant's REST backend with its login page (HTTP,
 * also reachable as an HTTP proxy for *.bkpr.link), the realtime channel (the PubNub HTTP protocol
 * subset, on its own port and also through the proxy port) and the XMPP chat server (TCP) - and an
 * https proxy port for the outside hosts served over TLS (TlsFront), on free ports of this machine's
 * loopback interface, over one shared in-memory State seeded from seed.json.
 *
 * Command line: java ch.beekeeper.stubs.server.StandInServers [--http PORT] [--pubnub PORT] [--xmpp PORT]
 * (0 or absent = a free port); prints the ports and runs until stopped.
 * In-process: StandInServers s = StandInServers.start(); s.httpPort(); ...; s.stop();
 */
package ch.beekeeper.stubs.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;

public final class StandInServers {
    private final State state;
    private final HttpServer http;
    private final HttpServer pubnubHttp;
    private final XmppStandIn xmpp;
    private final PubNubStandIn pubnub;
    private final RestApi rest;
    private final TlsFront tls;
    private final ExecutorService httpPool, pubnubPool;
    private final int xmppPort;

    private StandInServers(int httpPort, int pubnubPort, int xmppPort) throws IOException {
        state = State.load();
        if (System.getProperty("beekeeper.stubs.xmppHost") != null) state.xmppHost = System.getProperty("beekeeper.stubs.xmppHost");
        pubnub = new PubNubStandIn(state);
        xmpp = new XmppStandIn(state);
        FileStore files = new FileStore(state);
        rest = new RestApi(state, files);
        LoginPage login = new LoginPage(state);
        state.realtime = pubnub;
        state.xmpp = xmpp;

        this.xmppPort = xmpp.start(xmppPort);
        state.xmppPort = this.xmppPort;

        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 64);
        httpPool = pool("stand-in-http");
        http.setExecutor(httpPool);
        HttpFront front = new HttpFront(rest, login, pubnub, files, false);
        http.createContext("/", front);
        http.start();
        tls = new TlsFront(loopback, front, httpPool);

        pubnubHttp = HttpServer.create(new InetSocketAddress(loopback, pubnubPort), 64);
        pubnubPool = pool("stand-in-pubnub");
        pubnubHttp.setExecutor(pubnubPool);
        pubnubHttp.createContext("/", new HttpFront(rest, login, pubnub, files, true));
        pubnubHttp.start();
    }

    private static ExecutorService pool(String name) {
        // Long-polls park a thread each; the pool is bounded so a runaway client cannot exhaust the machine.
        return new ThreadPoolExecutor(4, 128, 30, TimeUnit.SECONDS, new SynchronousQueue<>(), r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        }, new ThreadPoolExecutor.CallerRunsPolicy());
    }

    /** Starts all three on free ports. */
    public static StandInServers start() throws IOException {
        return start(0, 0, 0);
    }

    /** Starts all three; a port of 0 means a free one. */
    public static StandInServers start(int httpPort, int pubnubPort, int xmppPort) throws IOException {
        return new StandInServers(httpPort, pubnubPort, xmppPort);
    }

    public void stop() {
        pubnub.stop();
        xmpp.stop();
        http.stop(0);
        pubnubHttp.stop(0);
        tls.stop();
        httpPool.shutdownNow();
        pubnubPool.shutdownNow();
    }

    /** REST backend, login page and file host; also an HTTP proxy for the tenant host and PubNub paths. */
    public int httpPort() {
        return http.getAddress().getPort();
    }

    /** The https proxy: CONNECT tunnels to the stand-in's TLS hosts (the onboarding videos' asset host). */
    public int httpsProxyPort() {
        return tls.proxyPort();
    }

    /** PubNub origin port (the PubNub paths also answer on httpPort()). */
    public int pubnubPort() {
        return pubnubHttp.getAddress().getPort();
    }

    public int xmppPort() {
        return xmppPort;
    }

    /** The host name the servers listen on (the loopback interface). */
    public String host() {
        return "localhost";
    }

    /** e.g. "localhost:PORT", for the beekeeper.pubnub.origin system property of the app. */
    public String pubnubOrigin() {
        return host() + ":" + pubnubPort();
    }

    public String tenantDomain() {
        return state.tenantDomain;
    }

    public String pubnubSubscribeKey() {
        return state.pubnubSubscribeKey;
    }

    /** The seeded API token of a user (alice, bob, carol, dave), for tests that skip the web login. */
    public String tokenOf(String username) {
        return state.tokenOf(username);
    }

    public String userIdOf(String username) {
        return state.userIdOfName(username);
    }

    /** Switches a tenant feature flag, e.g. setFeatureFlag("pin_code_authentication", true). */
    public void setFeatureFlag(String flag, boolean value) {
        state.setFeatureFlag(flag, value);
    }

    /**
     * Points this JVM's HTTP clients (OkHttp, Glide, the PubNub SDK) at the stand-in: the standard
     * proxy properties name the HTTP port and the https proxy port, the default trust store is the one
     * holding the stand-in's TLS certificate, and beekeeper.pubnub.origin names the PubNub port.
     */
    public void installAsProxy() {
        System.setProperty("http.proxyHost", host());
        System.setProperty("http.proxyPort", Integer.toString(httpPort()));
        System.setProperty("https.proxyHost", host());
        System.setProperty("https.proxyPort", Integer.toString(httpsProxyPort()));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", tls.trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", TlsFront.TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("beekeeper.pubnub.origin", pubnubOrigin());
    }

    /** The REST routes, for documentation and tests. */
    public java.util.List<String> restRoutes() {
        return new java.util.ArrayList<>(rest.router.table);
    }

    public static void main(String[] args) throws Exception {
        int httpPort = 0, pubnubPort = 0, xmppPort = 0;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--http": httpPort = Integer.parseInt(args[i + 1]); break;
                case "--pubnub": pubnubPort = Integer.parseInt(args[i + 1]); break;
                case "--xmpp": xmppPort = Integer.parseInt(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        StandInServers s = start(httpPort, pubnubPort, xmppPort);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("tenant=" + s.tenantDomain());
        System.out.println("http=" + s.httpPort() + " (REST /api/2/, login /login, files; HTTP proxy for http://" + s.tenantDomain() + ")");
        System.out.println("https proxy=" + s.httpsProxyPort() + " (CONNECT to " + String.join(", ", TlsFront.HOSTS) + ", trust store " + s.tls.trustStore + ")");
        System.out.println("pubnub=" + s.pubnubPort() + " (origin " + s.pubnubOrigin() + ", subscribe key " + s.pubnubSubscribeKey() + ")");
        System.out.println("xmpp=" + s.xmppPort() + " (domain " + s.state.xmppDomain + ")");
        System.out.println("users: alice/alice-pass bob/bob-pass carol/carol-pass dave/dave-pass");
        System.out.flush();
        Thread.currentThread().join();
    }
}
