/*
 * Stand-in (not part of the app): the HTTP front of the stand-in servers. One
 * com.sun.net.httpserver.HttpServer answers the tenant's web host (REST backend under /api/2/, the
 * login page, file upload/download), the outside sign-in service's host (SingleSignOn), the onboarding
 * videos' host (AssetHost, also behind TlsFront's https) and, on the same port, the PubNub paths; it accepts both
 * origin-form requests and the proxy form (absolute URI in the request line, as a client sends to
 * an HTTP proxy set with http.proxyHost/http.proxyPort) and routes them by path.
 */
package ch.beekeeper.stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

final class HttpFront implements HttpHandler {

    /** One HTTP request as the handlers see it. */
    static final class Req {
        String method, path, host, rawQuery;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];
        Map<String, String> params = new LinkedHashMap<>();
        State.User user;

        String q(String key) {
            return query.get(key);
        }

        int qInt(String key, int def) {
            String v = query.get(key);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        String p(String name) {
            return params.get(name);
        }

        int pInt(String name) {
            return Integer.parseInt(params.get(name));
        }
    }

    /** An HTTP answer. */
    static final class Res {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        static Res json(int status, JsonElement json) {
            Res r = new Res();
            r.status = status;
            r.body = Util.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res json(JsonElement json) {
            return json(200, json);
        }

        static Res error(int status, String message) {
            return json(status, Util.obj("error", message, "detail", message));
        }

        static Res empty(int status) {
            Res r = new Res();
            r.status = status;
            return r;
        }

        static Res text(int status, String contentType, String text) {
            Res r = new Res();
            r.status = status;
            r.contentType = contentType;
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        Res header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    interface Handler {
        Res handle(Req req) throws Exception;
    }

    /** A small method + path-pattern router; {name} matches one path segment. */
    static final class Router {
        private static final class Route {
            final String method;
            final Pattern pattern;
            final List<String> names;
            final Handler handler;

            Route(String method, Pattern pattern, List<String> names, Handler handler) {
                this.method = method;
                this.pattern = pattern;
                this.names = names;
                this.handler = handler;
            }
        }

        private final List<Route> routes = new ArrayList<>();
        final List<String> table = new ArrayList<>();

        void add(String method, String template, Handler handler) {
            List<String> names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{([a-zA-Z_]+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start())));
                regex.append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
            table.add(method + " " + template);
        }

        /** Returns null when no route has the path; a 405 when the path exists with other methods. */
        Res dispatch(String path, Req req) throws Exception {
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(req.method)) continue;
                req.params = new LinkedHashMap<>();
                for (int i = 0; i < r.names.size(); i++) {
                    req.params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                }
                try {
                    return r.handler.handle(req);
                } catch (NumberFormatException e) {
                    return Res.error(404, "Not found.");
                }
            }
            return pathKnown ? Res.error(405, "Method not allowed") : null;
        }
    }

    private final RestApi rest;
    private final LoginPage login;
    private final NotificationSettingsPage notificationSettings;
    private final SingleSignOn singleSignOn;
    private final AssetHost assets = new AssetHost();
    private final PubNubStandIn pubnub;
    private final FileStore fileStore;
    private final boolean pubnubOnly;

    HttpFront(RestApi rest, LoginPage login, PubNubStandIn pubnub, FileStore fileStore, boolean pubnubOnly) {
        this.rest = rest;
        this.login = login;
        this.notificationSettings = new NotificationSettingsPage(rest.state);
        this.singleSignOn = new SingleSignOn(rest.state);
        this.pubnub = pubnub;
        this.fileStore = fileStore;
        this.pubnubOnly = pubnubOnly;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Res res;
        Req req = null;
        try {
            req = read(ex);
            res = route(req);
            if (res == null) res = Res.error(404, "Not found: " + req.path);
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.error(500, "Stand-in error: " + e);
        }
        if (Boolean.getBoolean("beekeeper.stubs.verbose") && req != null) {
            System.out.println("[http] " + req.method + " " + req.host + req.path + (req.rawQuery == null ? "" : "?" + req.rawQuery) + " -> " + res.status);
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        if (res.body.length > 0 || res.status != 204) ex.getResponseHeaders().set("Content-Type", res.contentType);
        boolean noBody = res.status == 204 || res.status == 304 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, noBody ? -1 : res.body.length);
        if (!noBody) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(res.body);
            }
        }
        ex.close();
    }

    /**
     * A request in proxy form is answered here by its host and path. Unlike an HTTP proxy, nothing
     * is forwarded to the named host, and an unrecognised host falls through to the tenant's
     * paths.
     */
    private Res route(Req req) throws Exception {
        // An HTTP proxy would answer CONNECT by opening a tunnel; this front refuses it with 405,
        // so https has to go to TlsFront's port.
        if ("CONNECT".equals(req.method)) return Res.error(405, "This port has no tunnels (https); use http for *.bkpr.link and PubNub, the https proxy port for " + TlsFront.HOSTS);
        String path = req.path;
        if (PubNubStandIn.handles(path)) return pubnub.handle(req);
        if (pubnubOnly) return null;
        if (SingleSignOn.HOST.equals(req.host)) return path.equals("/sso") ? singleSignOn.handle(req) : null;
        if (AssetHost.HOST.equals(req.host)) return assets.handle(req);
        if (path.startsWith("/api/2/")) return rest.handle(req, path.substring("/api/2/".length()));
        if (path.equals("/login") || path.equals("/login/") || path.equals("/reset-password")) return login.handle(req);
        if (path.equals(NotificationSettingsPage.PATH)) return notificationSettings.handle(req);
        if (path.startsWith("/qr-onboarding/")) return login.qrOnboarding(req, path.substring("/qr-onboarding/".length()));
        if (path.startsWith("/quick-login/")) return login.quickLogin(path.substring("/quick-login/".length()));
        if (path.startsWith("/_stand-in/")) return fileStore.handle(req, path.substring("/_stand-in/".length()));
        if (path.equals("/") ) return Res.text(200, "text/plain; charset=utf-8", "Stand-in of the tenant " + rest.state.tenantDomain + "\n");
        return null;
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        URI uri = ex.getRequestURI();
        r.path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : URLDecoder.decode(uri.getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8);
        r.rawQuery = uri.getRawQuery();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        // Proxy form: the host comes from the absolute URI, else from the Host header.
        r.host = uri.getHost() != null ? uri.getHost() : stripPort(r.headers.get("host"));
        if (r.rawQuery != null) {
            for (String pair : r.rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                r.query.putIfAbsent(k, v);
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            in.transferTo(bos);
            r.body = bos.toByteArray();
        }
        return r;
    }

    private static String stripPort(String host) {
        if (host == null) return null;
        int c = host.lastIndexOf(':');
        return c > 0 && host.indexOf(']') < c ? host.substring(0, c) : host;
    }

    static Map<String, String> formFields(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }
}
