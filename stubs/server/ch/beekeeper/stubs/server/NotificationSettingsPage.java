/*
 * Stand-in (not part of the app): the tenant's web page of a user's notification settings at
 * /mobile/settings/notifications, in place of the real web app. The app's NotificationSettingsActivity
 * loads it in its internal browser with the "Authorization: Token <token>" header; GET shows the
 * signed-in user's settings as a form of checkboxes, POST (form fields, a checked box is present with
 * any value) stores them in memory and shows the page again. Without a valid token: 401.
 */
package ch.beekeeper.stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class NotificationSettingsPage {
    static final String PATH = "/mobile/settings/notifications";

    /** Setting name to its label; all are on until the user turns them off. */
    private static final Map<String, String> SETTINGS = new LinkedHashMap<>();

    static {
        SETTINGS.put("push_posts", "New posts in my streams");
        SETTINGS.put("push_comments", "Comments on posts I follow");
        SETTINGS.put("push_mentions", "Mentions");
        SETTINGS.put("push_chats", "Chat messages");
        SETTINGS.put("email_digest", "E-mail digest");
    }

    private final State state;
    /** User id to the settings the user turned off. */
    private final Map<String, Map<String, Boolean>> stored = new LinkedHashMap<>();

    NotificationSettingsPage(State state) {
        this.state = state;
    }

    HttpFront.Res handle(HttpFront.Req req) {
        State.User user = state.userByAuthorization(req.header("Authorization"));
        if (user == null) return HttpFront.Res.text(401, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>Please sign in.</body></html>\n");
        boolean saved = false;
        synchronized (stored) {
            Map<String, Boolean> mine = stored.computeIfAbsent(user.id, k -> new LinkedHashMap<>());
            if ("POST".equals(req.method)) {
                Map<String, String> form = HttpFront.formFields(req.bodyText());
                for (String name : SETTINGS.keySet()) mine.put(name, form.containsKey(name));
                saved = true;
            }
            StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>Notification settings</title></head><body>\n");
            if (!"true".equals(req.q("nav_bar_hidden"))) html.append("<nav id=\"nav\">").append(Xml.esc(state.tenantDomain)).append("</nav>\n");
            if (saved) html.append("<p id=\"saved\">Saved.</p>\n");
            html.append("<form id=\"settings\" method=\"post\">\n");
            for (Map.Entry<String, String> s : SETTINGS.entrySet()) {
                boolean on = mine.getOrDefault(s.getKey(), true);
                html.append("<label><input type=\"checkbox\" name=\"").append(s.getKey()).append("\" value=\"on\"")
                    .append(on ? " checked" : "").append("> ").append(Xml.esc(s.getValue())).append("</label><br>\n");
            }
            html.append("<button id=\"save\" type=\"submit\">Save</button>\n</form></body></html>\n");
            return HttpFront.Res.text(200, "text/html; charset=utf-8", html.toString());
        }
    }
}
