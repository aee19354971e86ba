/*
 * Stand-in (not part of the app): the tenant's web sign-in page at /login, in place of the real
 * sign-in service. The app's AuthenticatorActivity loads BeekeeperUrls.getLoginUrl(domain)
 * (http://<tenant>/login for *.bkpr.link) in its web view; this page shows a form, checks a seeded
 * user's name and password on POST and then redirects to the authentication URI the web view
 * catches (BeekeeperUrls.isAuthenticationUri, read by BeekeeperAuthentication.extractAuthentication):
 * beekeeper://login/<domain>/<token>/<publicId>. A wrong password gives the page again with an error.
 * The page links to the app's QR scanner (beekeeper://qr-scanner) and to the outside sign-in service's
 * single sign-on (SingleSignOn.LINK). QR onboarding: a user's manager gets
 * /qr-onboarding/<userId>, a page with a one-time link /quick-login/<code>, which signs that user in
 * like the form does.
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

    /**
     * The QR onboarding page of a managed user (/qr-onboarding/<userId>), for the user's manager
     * ("Authorization: Token <token>"): a fresh one-time quick-login link, which the QR code shows.
     */
    HttpFront.Res qrOnboarding(HttpFront.Req req, String userId) {
        State.User viewer = state.userByAuthorization(req.header("Authorization"));
        if (viewer == null) return HttpFront.Res.text(401, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>Please sign in.</body></html>\n");
        State.User user = state.userByIdOrName(userId);
        if (!state.manages(viewer, user)) return HttpFront.Res.text(403, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>You do not manage this user.</body></html>\n");
        String link = "http://" + state.tenantDomain + "/quick-login/" + state.newQuickLoginCode(user);
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>QR login for " + Xml.esc(user.username) + "</title></head><body>\n"
            + "<p>Scan this code with the app's QR login to sign in as " + Xml.esc(user.firstName + " " + user.lastName) + ".</p>\n"
            + "<a id=\"quick-login\" href=\"" + Xml.esc(link) + "\">" + Xml.esc(link) + "</a>\n</body></html>\n";
        return HttpFront.Res.text(200, "text/html; charset=utf-8", html);
    }

    /** A quick-login link (/quick-login/<code>): signs the code's user in like the form does, once. */
    HttpFront.Res quickLogin(String code) {
        String token = state.quickLogin(code);
        if (token == null) return page(200, "", "This login code is not valid (any more).");
        State.User user = state.userByToken(token);
        String target = authenticationUri(state.tenantDomain, token, user.publicId);
        return HttpFront.Res.text(302, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><a id=\"continue\" href=\"" + Xml.esc(target) + "\">Continue</a></body></html>")
            .header("Location", target);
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
            + "</form>\n<p><a id=\"qr-login\" href=\"beekeeper://qr-scanner\">Sign in with a QR code</a></p>\n"
            + "<p><a id=\"sso-login\" href=\"" + Xml.esc(SingleSignOn.LINK) + "\">Sign in with single sign-on</a></p></body></html>\n";
        return HttpFront.Res.text(status, "text/html; charset=utf-8", html);
    }
}
