/*
 * Stand-in (not part of the app): the tenant's web sign-in page at /login, in place of the real
 * sign-in service. The app's AuthenticatorActivity loads BeekeeperUrls.getLoginUrl(domain)
 * (http://<tenant>/login for *.bkpr.link) in its web view; this page shows a form, checks a seeded
 * user's name and password on POST and then redirects to the authentication URI the web view
 * catches (BeekeeperUrls.isAuthenticationUri, read by BeekeeperAuthentication.extractAuthentication):
 * beekeeper://login/<domain>/<token>/<publicId>. A wrong password gives the page again with an error.
 */
package ch.beekeeper.stubs.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class LoginPage {
    static final String AUTH_SCHEME = "beekeeper";
    static final String AUTH_HOST = "login";

    private final State state;

    LoginPage(State state) {
        this.state = state;
    }

    HttpFront.Res handle(HttpFront.Req req) {
        if ("POST".equals(req.method)) {
            Map<String, String> form = HttpFront.formFields(req.bodyText());
            String username = form.getOrDefault("username", "").trim();
            String password = form.getOrDefault("password", "");
            String token = state.login(username, password);
            if (token == null) {
                return page(200, username, "Wrong username or password.");
            }
            State.User user = state.userByToken(token);
            String target = authenticationUri(state.tenantDomain, token, user.publicId);
            String html = "<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0;url=" + Xml.esc(target)
                + "\"></head><body><a id=\"continue\" href=\"" + Xml.esc(target) + "\">Continue</a></body></html>";
            return HttpFront.Res.text(302, "text/html; charset=utf-8", html).header("Location", target);
        }
        return page(200, "", null);
    }

    static String authenticationUri(String domain, String token, String publicId) {
        return AUTH_SCHEME + "://" + AUTH_HOST + "/" + enc(domain) + "/" + enc(token) + "/" + enc(publicId);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private HttpFront.Res page(int status, String username, String error) {
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
            + "<title>Sign in - " + Xml.esc(state.tenantDomain) + "</title></head><body>\n"
            + "<h1>Sign in to " + Xml.esc(state.tenantDomain) + "</h1>\n"
            + (error == null ? "" : "<p id=\"error\" style=\"color:#b00\">" + Xml.esc(error) + "</p>\n")
            + "<form id=\"login\" method=\"post\" action=\"/login\">\n"
            + "<label>Username <input id=\"username\" name=\"username\" type=\"text\" value=\"" + Xml.esc(username) + "\"></label><br>\n"
            + "<label>Password <input id=\"password\" name=\"password\" type=\"password\"></label><br>\n"
            + "<button id=\"submit\" type=\"submit\">Sign in</button>\n"
            + "</form></body></html>\n";
        return HttpFront.Res.text(status, "text/html; charset=utf-8", html);
    }
}
