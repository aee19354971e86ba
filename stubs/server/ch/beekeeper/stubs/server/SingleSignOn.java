/*
 * Stand-in (not part of the app): the outside sign-in service of the single sign-on, on its own host
 * (http://sso.example.com, reached through the stand-in proxy like the tenant). The tenant's sign-in
 * page offers LINK; the app's login web view hands it on with the app's public key appended
 * (query bkpr-secure-exchange-key: base64 of the key's PEM text) and the browser opens it. Without a
 * user the service shows its form, which names a seeded user (query user); with one it signs that
 * user in (a fresh token, as the tenant's login form gives) and redirects to the app's callback
 * <packageName>://loginv2/fwt.<payload>: the payload is the JSON {fqdn, t, tpi} encrypted with
 * RSA/OAEP (SHA-1, MGF1) under the app's key, in standard base64, percent-encoded in the path.
 */
package ch.beekeeper.stubs.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;

final class SingleSignOn {
    static final String HOST = "sso.example.com";
    static final String LINK = "http://" + HOST + "/sso?bkpr-external=true&bkpr-secure-exchange=true";
    /** The app's package name (its manifest's package), which the app takes as the callback's scheme. */
    static final String APP_SCHEME = "ch.beekeeper.sdk.ui";
    private static final String KEY_PARAM = "bkpr-secure-exchange-key";

    private final State state;

    SingleSignOn(State state) {
        this.state = state;
    }

    HttpFront.Res handle(HttpFront.Req req) throws Exception {
        String key = req.q(KEY_PARAM);
        if (key == null) return HttpFront.Res.text(400, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>No app key.</body></html>\n");
        String username = req.q("user");
        State.User user = username == null ? null : state.userByIdOrName(username);
        String token = user == null ? null : state.signOn(user);
        if (token == null) return form(req, username == null ? null : "Unknown user.");
        String payload = Util.GSON.toJson(Util.obj("fqdn", state.tenantDomain, "t", token, "tpi", user.publicId));
        String target = APP_SCHEME + "://loginv2/fwt." + URLEncoder.encode(encrypt(payload, key), StandardCharsets.UTF_8);
        return HttpFront.Res.text(302, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><a id=\"continue\" href=\"" + Xml.esc(target) + "\">Continue</a></body></html>")
            .header("Location", target);
    }

    /** The app's key arrives as base64 of its PEM text ("-----BEGIN PUBLIC KEY-----", base64 DER, footer). */
    private static String encrypt(String payload, String key) throws Exception {
        String pem = new String(Base64.getMimeDecoder().decode(key), StandardCharsets.UTF_8);
        String der = pem.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "");
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(der)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
    }

    /** The service's form: the query it was given, kept in hidden fields, and the user to sign in. */
    private HttpFront.Res form(HttpFront.Req req, String error) {
        StringBuilder hidden = new StringBuilder();
        for (Map.Entry<String, String> q : req.query.entrySet()) {
            if (q.getKey().equals("user")) continue;
            hidden.append("<input type=\"hidden\" name=\"").append(Xml.esc(q.getKey())).append("\" value=\"").append(Xml.esc(q.getValue())).append("\">\n");
        }
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Single sign-on</title></head><body>\n"
            + (error == null ? "" : "<p id=\"error\" style=\"color:#b00\">" + Xml.esc(error) + "</p>\n")
            + "<form id=\"sso\" method=\"get\" action=\"/sso\">\n" + hidden
            + "<label>User <input id=\"user\" name=\"user\" type=\"text\"></label>\n"
            + "<button id=\"submit\" type=\"submit\">Sign in</button>\n</form>\n</body></html>\n";
        return HttpFront.Res.text(200, "text/html; charset=utf-8", html);
    }
}
