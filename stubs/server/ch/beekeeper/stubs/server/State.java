/*
 * Stand-in (not part of the app): the shared in-memory state behind the three stand-in servers
 * (REST backend + login page, realtime channel, XMPP chat server). Seeded from seed.json; every
 * change the app makes lands here, shows up in later REST answers and XMPP results, and is pushed
 * to the realtime channels and XMPP sessions concerned.
 */
package ch.beekeeper.stubs.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class State {

    // ---------------------------------------------------------------- model

    static final class User {
        String id, username, password, token, publicId, firstName, lastName, position, email, mobile, role, avatar, xmppSecret;
        String channel, channelKey;
        boolean bot;
        /** A bot's script (seed "script"): its greeting, then one answer for each message of the other member's. */
        JsonArray script;
        long created, lastLogin;
        String pinCodeHash, pinCodeHashSalt;
        /** Username or id of the user who manages this one (QR onboarding), or null. */
        String managedBy;

        String displayName() {
            return (firstName + " " + lastName).trim();
        }

        boolean isAdmin() {
            return "admin".equals(role);
        }
    }

    static final class Stream {
        int id;
        String name, description, channel, channelKey, avatar, color;
        boolean readOnly;
        Set<String> subscribers = new LinkedHashSet<>();
        List<String> labels = new ArrayList<>();
        long created;
    }

    static final class PollOption {
        int id;
        String text;
        Set<String> voters = new LinkedHashSet<>();
    }

    static final class Post {
        int id, streamId;
        String userId, title, text, uuid, status = "published";
        List<String> labels = new ArrayList<>();
        JsonArray media = new JsonArray(), files = new JsonArray();
        List<PollOption> options = new ArrayList<>();
        boolean sticky, locked;
        long created, modified;
        Long edited;
        Set<String> likes = new LinkedHashSet<>(), subscribers = new LinkedHashSet<>(), favorites = new LinkedHashSet<>(), reporters = new LinkedHashSet<>();
    }

    static final class Comment {
        int id, postId;
        String userId, text, uuid;
        long created, modified;
        Long edited;
        Set<String> likes = new LinkedHashSet<>(), reporters = new LinkedHashSet<>();
    }

    static final class Notification {
        int id;
        String userId, actorId, text, type, uri, category;
        boolean opened;
        long created;
    }

    /** A conversation of the REST ("legacy") chat. */
    static final class Conversation {
        int id;
        String type; // one_on_one | group
        String name, avatar;
        Integer imageId;
        Map<String, String> members = new LinkedHashMap<>(); // userId -> role (admin|member)
        Set<String> archivedBy = new LinkedHashSet<>();
        Map<String, Long> mutedUntil = new HashMap<>();
        Map<String, Integer> lastReadId = new HashMap<>();
        Set<String> markedUnread = new LinkedHashSet<>();
        String typingChannel, typingKey;
        long created, modified;
    }

    static final class Message {
        int id, conversationId;
        String userId, text, uuid, type = "user";
        JsonArray media = new JsonArray(), files = new JsonArray(), addons = new JsonArray();
        long created;
        Map<String, Long> readBy = new LinkedHashMap<>();
        boolean deleted;
    }

    static final class StoredFile {
        String key, name, mimeType, usageType;
        byte[] data;
        long created;
        Integer mediumId, fileId;
        Integer width, height;
        Long duration;
    }

    /** A group chat of the XMPP chat feature, a MUC-Light room at the same time. */
    static final class GroupChat {
        String id, title, description, avatar;
        Map<String, String> members = new LinkedHashMap<>(); // userId -> ADMIN | MEMBER
        long created;
    }

    /** One message of an XMPP archive (1:1 or room). */
    static final class ChatMessage {
        String archiveId, chatKey, fromUser, toUser, roomId, originalId, body;
        long stamp;
        Map<String, Long> readBy = new LinkedHashMap<>();
    }

    /** One user's view of one XMPP chat (inbox row). */
    static final class InboxEntry {
        boolean archived;
        long mutedUntil; // 0 = not muted
        boolean forcedUnread; // "mark as unread"
    }

    // ---------------------------------------------------------------- state

    final String tenantDomain;
    final String xmppDomain;
    final JsonObject tenantConfig;
    final String pubnubSubscribeKey;
    /**
     * All tenant data lives only in these in-memory maps, filled from the seed each time the
     * servers start, so every change the app makes is lost on a restart, whereas a real backend
     * keeps its data.
     */
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<Integer, Stream> streams = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Notification> notifications = new LinkedHashMap<>();
    final Map<Integer, Conversation> conversations = new LinkedHashMap<>();
    final Map<Integer, Message> messages = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final Map<String, GroupChat> groupChats = new LinkedHashMap<>();
    final List<ChatMessage> chatArchive = new ArrayList<>();
    final Map<String, Map<String, InboxEntry>> inbox = new HashMap<>(); // userId -> chatKey -> entry
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, String> uploadGrants = new HashMap<>(); // one-time upload grant -> user id
    final JsonArray navigationExtensions;
    final Map<String, JsonObject> artifacts = new LinkedHashMap<>();

    private int nextId = 1000;
    private long nextArchiveId;

    /** Where changes are pushed; set by StandInServers when the servers start. */
    volatile PubNubStandIn realtime;
    volatile XmppStandIn xmpp;

    /** Set by StandInServers once the ports are known. */
    volatile int xmppPort;
    volatile String xmppHost = "localhost";

    State(JsonObject seed) {
        // Seeded items get their times as offsets back from this start moment (minutes_ago, or
        // fixed day counts), so their dates shift with each start, whereas a real store keeps each
        // item's fixed creation time.
        long now = System.currentTimeMillis() / 1000 * 1000;
        lastStamp = now;
        nextArchiveId = now * 1000;
        JsonObject t = seed.getAsJsonObject("tenant");
        tenantDomain = Util.str(t, "domain");
        xmppDomain = Util.str(t, "xmpp_domain") != null ? Util.str(t, "xmpp_domain") : tenantDomain;
        pubnubSubscribeKey = Util.str(t, "pubnub_subscribe_key");
        tenantConfig = buildTenantConfig(t);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User();
            user.id = Util.str(u, "id");
            user.username = Util.str(u, "username");
            user.password = Util.str(u, "password");
            user.token = Util.str(u, "token") != null ? Util.str(u, "token") : Util.randomToken(20);
            user.publicId = "tpi-" + user.username;
            user.firstName = Util.str(u, "first_name");
            user.lastName = Util.str(u, "last_name");
            user.position = Util.str(u, "position");
            user.email = Util.str(u, "email");
            user.mobile = Util.str(u, "mobile");
            user.role = Util.str(u, "role") != null ? Util.str(u, "role") : "member";
            user.managedBy = Util.str(u, "managed_by");
            user.bot = Boolean.TRUE.equals(Util.bool(u, "bot"));
            user.script = u.getAsJsonArray("script");
            user.avatar = "/_stand-in/avatars/" + user.username + ".png";
            user.xmppSecret = Util.str(u, "xmpp_secret") != null ? Util.str(u, "xmpp_secret") : "xmpp-" + user.username + "-secret";
            user.channel = "updates-" + user.id;
            user.channelKey = Util.channelKey(tenantDomain + "/user/" + user.id);
            user.created = now - 400L * 86_400_000L;
            users.put(user.id, user);
            tokens.put(user.token, user.id);
        }
        for (JsonElement e : seed.getAsJsonArray("streams")) {
            JsonObject s = e.getAsJsonObject();
            Stream stream = new Stream();
            stream.id = Util.integer(s, "id");
            stream.name = Util.str(s, "name");
            stream.description = Util.str(s, "description");
            stream.readOnly = Boolean.TRUE.equals(Util.bool(s, "read_only"));
            stream.color = Util.str(s, "color");
            stream.channel = "stream-" + stream.id;
            stream.channelKey = Util.channelKey(tenantDomain + "/stream/" + stream.id);
            stream.created = now - 300L * 86_400_000L;
            if (s.has("labels")) for (JsonElement l : s.getAsJsonArray("labels")) stream.labels.add(l.getAsString());
            if (s.has("subscribers")) {
                for (JsonElement m : s.getAsJsonArray("subscribers")) stream.subscribers.add(userIdOf(m.getAsString()));
            } else {
                stream.subscribers.addAll(users.keySet());
            }
            streams.put(stream.id, stream);
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            Post post = new Post();
            post.id = Util.integer(p, "id");
            post.streamId = Util.integer(p, "stream_id");
            post.userId = userIdOf(Util.str(p, "author"));
            post.title = Util.str(p, "title");
            post.text = Util.str(p, "text");
            post.sticky = Boolean.TRUE.equals(Util.bool(p, "sticky"));
            post.created = now - 60_000L * Util.integer(p, "minutes_ago");
            post.modified = post.created;
            if (p.has("labels")) for (JsonElement l : p.getAsJsonArray("labels")) post.labels.add(l.getAsString());
            if (p.has("likes")) for (JsonElement l : p.getAsJsonArray("likes")) post.likes.add(userIdOf(l.getAsString()));
            if (p.has("poll")) {
                for (JsonElement o : p.getAsJsonArray("poll")) {
                    PollOption opt = new PollOption();
                    opt.id = ++nextId;
                    opt.text = o.getAsString();
                    post.options.add(opt);
                }
            }
            post.subscribers.add(post.userId);
            posts.put(post.id, post);
            if (p.has("comments")) {
                int n = 0;
                for (JsonElement ce : p.getAsJsonArray("comments")) {
                    JsonObject c = ce.getAsJsonObject();
                    Comment comment = new Comment();
                    comment.id = post.id * 100 + (++n);
                    comment.postId = post.id;
                    comment.userId = userIdOf(Util.str(c, "author"));
                    comment.text = Util.str(c, "text");
                    comment.created = now - 60_000L * Util.integer(c, "minutes_ago");
                    comment.modified = comment.created;
                    comments.put(comment.id, comment);
                    post.subscribers.add(comment.userId);
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            Notification notification = new Notification();
            notification.id = ++nextId;
            notification.userId = userIdOf(Util.str(n, "user"));
            notification.actorId = userIdOf(Util.str(n, "actor"));
            notification.text = Util.str(n, "text");
            notification.type = Util.str(n, "notification_type");
            notification.category = Util.str(n, "category");
            notification.uri = Util.str(n, "uri");
            notification.opened = Boolean.TRUE.equals(Util.bool(n, "opened"));
            notification.created = now - 60_000L * Util.integer(n, "minutes_ago");
            notifications.put(notification.id, notification);
        }
        for (JsonElement e : seed.getAsJsonArray("conversations")) {
            JsonObject c = e.getAsJsonObject();
            List<String> memberIds = new ArrayList<>();
            for (JsonElement m : c.getAsJsonArray("members")) memberIds.add(userIdOf(m.getAsString()));
            Conversation conv = newConversation(Util.integer(c, "id"), Util.str(c, "type"), Util.str(c, "name"), memberIds, now - 86_400_000L * 30);
            for (JsonElement me : c.getAsJsonArray("messages")) {
                JsonObject m = me.getAsJsonObject();
                Message msg = new Message();
                msg.id = ++nextId;
                msg.conversationId = conv.id;
                msg.userId = userIdOf(Util.str(m, "from"));
                msg.text = Util.str(m, "text");
                msg.uuid = UUID.randomUUID().toString();
                msg.created = now - 60_000L * Util.integer(m, "minutes_ago");
                messages.put(msg.id, msg);
                conv.modified = Math.max(conv.modified, msg.created);
                conv.lastReadId.put(msg.userId, msg.id);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("group_chats")) {
            JsonObject g = e.getAsJsonObject();
            GroupChat chat = new GroupChat();
            chat.id = Util.str(g, "id");
            chat.title = Util.str(g, "title");
            chat.description = Util.str(g, "description");
            chat.created = now - 86_400_000L * 10;
            boolean first = true;
            for (JsonElement m : g.getAsJsonArray("members")) {
                chat.members.put(userIdOf(m.getAsString()), first ? "ADMIN" : "MEMBER");
                first = false;
            }
            groupChats.put(chat.id, chat);
        }
        for (JsonElement e : seed.getAsJsonArray("chat_messages")) {
            JsonObject m = e.getAsJsonObject();
            String from = userIdOf(Util.str(m, "from"));
            long stamp = now - 60_000L * Util.integer(m, "minutes_ago");
            if (m.has("group")) {
                storeGroupMessage(Util.str(m, "group"), from, "seed-" + (++nextId), Util.str(m, "body"), stamp);
            } else {
                storeDirectMessage(from, userIdOf(Util.str(m, "to")), "seed-" + (++nextId), Util.str(m, "body"), stamp);
            }
        }
        chatArchive.sort(Comparator.comparingLong(c -> c.stamp));
        // Seeded chats: whoever wrote later in a chat has read what came before.
        for (int i = 0; i < chatArchive.size(); i++) {
            ChatMessage later = chatArchive.get(i);
            for (int j = 0; j < i; j++) {
                ChatMessage earlier = chatArchive.get(j);
                if (earlier.chatKey.equals(later.chatKey) && !earlier.fromUser.equals(later.fromUser)) {
                    earlier.readBy.putIfAbsent(later.fromUser, later.stamp);
                }
            }
        }
        navigationExtensions = seed.has("navigation_extensions") ? seed.getAsJsonArray("navigation_extensions") : new JsonArray();
        if (seed.has("artifacts")) {
            for (JsonElement e : seed.getAsJsonArray("artifacts")) {
                artifacts.put(Util.str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
                JsonObject meta = e.getAsJsonObject().getAsJsonObject("meta_data");
                String url = meta == null ? null : Util.str(meta, "url");
                if (url != null && url.startsWith("/_stand-in/files/")) {
                    storeFile(url.substring("/_stand-in/files/".length()), Util.str(e.getAsJsonObject(), "name"), Util.str(meta, "mime_type"),
                        ("%PDF-1.4 stand-in " + Util.str(e.getAsJsonObject(), "name")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
            }
        }
    }

    private JsonObject buildTenantConfig(JsonObject t) {
        JsonObject cfg = new JsonObject();
        cfg.add("feature_flags", t.getAsJsonObject("feature_flags").deepCopy());
        cfg.add("integrations", Util.obj("pubnub", Util.obj("subscribe_key", pubnubSubscribeKey)));
        cfg.add("styling", t.has("styling") ? t.getAsJsonObject("styling").deepCopy() : new JsonObject());
        cfg.add("general", Util.obj(
            "name", Util.str(t, "name"),
            "url", "http://" + tenantDomain,
            "fqdn", tenantDomain,
            "support_email", "support@" + tenantDomain));
        for (String k : new String[]{"max_users_in_group_chat", "max_media_on_post", "max_file_size"}) {
            if (t.has(k)) cfg.add(k, t.get(k));
        }
        return cfg;
    }

    static State load() {
        try {
            String override = System.getProperty("beekeeper.stubs.seed");
            if (override != null) return new State(Util.parseObject(Files.readString(Paths.get(override))));
            try (InputStream in = State.class.getResourceAsStream("seed.json")) {
                if (in != null) {
                    return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
            for (String candidate : new String[]{
                "stubs/server/ch/beekeeper/stubs/server/seed.json",
                "../stubs/server/ch/beekeeper/stubs/server/seed.json",
                "ch/beekeeper/stubs/server/seed.json"}) {
                Path p = Paths.get(candidate);
                if (Files.exists(p)) return new State(Util.parseObject(Files.readString(p)));
            }
            throw new IllegalStateException("seed.json not found (set -Dbeekeeper.stubs.seed=<file>)");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- lookups

    /** Accepts a user id or a username. */
    String userIdOf(String idOrName) {
        if (idOrName == null) return null;
        if (users.containsKey(idOrName)) return idOrName;
        for (User u : users.values()) if (u.username.equalsIgnoreCase(idOrName)) return u.id;
        return idOrName;
    }

    synchronized User userByIdOrName(String idOrName) {
        return users.get(userIdOf(idOrName));
    }

    synchronized User userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /**
     * Checks a login; on success the user gets a fresh token (the seeded one stays valid too),
     * which is returned. Null for a wrong name or password.
     */
    synchronized String login(String usernameOrEmail, String password) {
        for (User u : users.values()) {
            if ((u.username.equalsIgnoreCase(usernameOrEmail) || usernameOrEmail.equalsIgnoreCase(u.email))
                && password.equals(u.password)) {
                return newToken(u);
            }
        }
        return null;
    }

    /** A sign-in vouched for by the outside sign-in service (single sign-on): the user's fresh token. */
    synchronized String signOn(User u) {
        return newToken(u);
    }

    /** A fresh login token for the user, whose last login is now. */
    private String newToken(User u) {
        String token = Util.randomToken(20);
        tokens.put(token, u.id);
        u.lastLogin = System.currentTimeMillis();
        return token;
    }

    /** The user of an "Authorization: Token <token>" header, or null. */
    synchronized User userByAuthorization(String header) {
        return header != null && header.startsWith("Token ") ? userByToken(header.substring("Token ".length()).trim()) : null;
    }

    /** One-time quick-login codes (QR onboarding) to the user id they sign in. */
    private final Map<String, String> quickLoginCodes = new HashMap<>();

    /** Whether [manager] manages [user] (and may hand out quick-login codes for them). */
    synchronized boolean manages(User manager, User user) {
        return manager != null && user != null && user.managedBy != null && manager.id.equals(userIdOf(user.managedBy));
    }

    /** A fresh one-time quick-login code for the user. */
    synchronized String newQuickLoginCode(User user) {
        String code = Util.randomToken(16);
        quickLoginCodes.put(code, user.id);
        return code;
    }

    /** Signs in with a quick-login code, which is used up: the fresh token, or null for an unknown or used code. */
    synchronized String quickLogin(String code) {
        String id = quickLoginCodes.remove(code);
        User u = id == null ? null : users.get(id);
        return u == null ? null : newToken(u);
    }

    synchronized void logout(String token) {
        if (token != null && !isSeedToken(token)) tokens.remove(token);
    }

    private boolean isSeedToken(String token) {
        for (User u : users.values()) if (u.token.equals(token)) return true;
        return false;
    }

    private long lastStamp;

    /**
     * The creation/modification time of a REST entity: whole seconds (the app's DateUtil sends dates
     * back with second precision, as before/after/modified_before/synced_at) and unique, so paging
     * by date neither skips nor repeats items created in the same second.
     */
    synchronized long stamp() {
        lastStamp = Math.max(System.currentTimeMillis() / 1000 * 1000, lastStamp + 1000);
        return lastStamp;
    }

    private long lastMessageStamp;

    /**
     * A message's creation time: milliseconds, unique, and not ahead of the clock even when many are
     * sent at once (stamp() would run seconds ahead, and the app pages from the current time when
     * all its messages look newer than that).
     */
    synchronized long messageStamp() {
        lastMessageStamp = Math.max(System.currentTimeMillis(), lastMessageStamp + 1);
        return lastMessageStamp;
    }

    synchronized int newId() {
        return ++nextId;
    }

    synchronized String newArchiveId() {
        return Long.toString(++nextArchiveId);
    }

    /** Switches a tenant feature flag (e.g. pin_code_authentication) for tests. */
    public synchronized void setFeatureFlag(String flag, boolean value) {
        tenantConfig.getAsJsonObject("feature_flags").addProperty(flag, value);
    }

    public synchronized String tokenOf(String username) {
        User u = userByIdOrName(username);
        return u == null ? null : u.token;
    }

    public synchronized String userIdOfName(String username) {
        User u = userByIdOrName(username);
        return u == null ? null : u.id;
    }

    // ---------------------------------------------------------------- legacy conversations

    synchronized Conversation newConversation(Integer id, String type, String name, List<String> memberIds, long created) {
        Conversation conv = new Conversation();
        conv.id = id != null ? id : ++nextId;
        conv.type = type;
        conv.name = name;
        boolean first = true;
        for (String m : memberIds) {
            conv.members.put(m, first ? "admin" : "member");
            first = false;
        }
        conv.typingChannel = "typing-conversation-" + conv.id;
        conv.typingKey = Util.channelKey(tenantDomain + "/conversation/" + conv.id);
        conv.created = created;
        conv.modified = created;
        conversations.put(conv.id, conv);
        return conv;
    }

    synchronized Conversation findOneOnOne(String a, String b) {
        for (Conversation c : conversations.values()) {
            if ("one_on_one".equals(c.type) && c.members.size() == 2 && c.members.containsKey(a) && c.members.containsKey(b)) return c;
        }
        return null;
    }

    synchronized List<Message> messagesOf(int conversationId) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages.values()) if (m.conversationId == conversationId && !m.deleted) out.add(m);
        out.sort(Comparator.comparingInt(m -> m.id));
        return out;
    }

    synchronized Message lastMessage(int conversationId) {
        List<Message> all = messagesOf(conversationId);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    synchronized int unreadCount(Conversation c, String userId) {
        int lastRead = c.lastReadId.getOrDefault(userId, 0);
        int n = 0;
        for (Message m : messagesOf(c.id)) if (m.id > lastRead && !userId.equals(m.userId)) n++;
        return n;
    }

    // ---------------------------------------------------------------- XMPP chats

    static String directKey(String a, String b) {
        return a.compareTo(b) < 0 ? "u:" + a + "|" + b : "u:" + b + "|" + a;
    }

    static String groupKey(String roomId) {
        return "g:" + roomId;
    }

    String userJid(String userId) {
        return userId + "@" + xmppDomain;
    }

    String mucDomain() {
        return "muclight." + xmppDomain;
    }

    String roomJid(String roomId) {
        return roomId + "@" + mucDomain();
    }

    /** User id of a bare user JID of this domain, else null. */
    String userIdOfJid(String jid) {
        if (jid == null) return null;
        String bare = jid.contains("/") ? jid.substring(0, jid.indexOf('/')) : jid;
        String suffix = "@" + xmppDomain;
        if (!bare.endsWith(suffix)) return null;
        String id = bare.substring(0, bare.length() - suffix.length());
        return users.containsKey(id) ? id : null;
    }

    /** Room id of a bare room JID, else null. */
    String roomIdOfJid(String jid) {
        if (jid == null) return null;
        String bare = jid.contains("/") ? jid.substring(0, jid.indexOf('/')) : jid;
        String suffix = "@" + mucDomain();
        if (!bare.endsWith(suffix)) return null;
        String id = bare.substring(0, bare.length() - suffix.length());
        return groupChats.containsKey(id) ? id : null;
    }

    synchronized InboxEntry inboxEntry(String userId, String chatKey) {
        return inbox.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(chatKey, k -> new InboxEntry());
    }

    synchronized ChatMessage storeDirectMessage(String from, String to, String originalId, String body, long stamp) {
        ChatMessage m = new ChatMessage();
        m.archiveId = newArchiveId();
        m.chatKey = directKey(from, to);
        m.fromUser = from;
        m.toUser = to;
        m.originalId = originalId;
        m.body = body;
        m.stamp = stamp;
        chatArchive.add(m);
        inboxEntry(from, m.chatKey);
        inboxEntry(to, m.chatKey).archived = false;
        return m;
    }

    synchronized ChatMessage storeGroupMessage(String roomId, String from, String originalId, String body, long stamp) {
        ChatMessage m = new ChatMessage();
        m.archiveId = newArchiveId();
        m.chatKey = groupKey(roomId);
        m.fromUser = from;
        m.roomId = roomId;
        m.originalId = originalId;
        m.body = body;
        m.stamp = stamp;
        chatArchive.add(m);
        GroupChat chat = groupChats.get(roomId);
        if (chat != null) {
            for (String member : chat.members.keySet()) {
                InboxEntry e = inboxEntry(member, m.chatKey);
                if (!member.equals(from)) e.archived = false;
            }
        }
        return m;
    }

    synchronized ChatMessage chatMessage(String archiveId) {
        for (ChatMessage m : chatArchive) if (m.archiveId.equals(archiveId)) return m;
        return null;
    }

    synchronized List<ChatMessage> chatMessages(String chatKey) {
        List<ChatMessage> out = new ArrayList<>();
        for (ChatMessage m : chatArchive) if (m.chatKey.equals(chatKey)) out.add(m);
        return out;
    }

    /** Messages of a chat written by others and not yet read by the user. */
    synchronized int unreadCount(String userId, String chatKey) {
        int n = 0;
        for (ChatMessage m : chatArchive) {
            if (m.chatKey.equals(chatKey) && !userId.equals(m.fromUser) && !m.readBy.containsKey(userId)) n++;
        }
        InboxEntry e = inboxEntry(userId, chatKey);
        return e.forcedUnread ? Math.max(1, n) : n;
    }

    /** Everyone who should read a message, without its author. */
    synchronized Set<String> readersOf(ChatMessage m) {
        Set<String> out = new LinkedHashSet<>();
        if (m.roomId != null) {
            GroupChat chat = groupChats.get(m.roomId);
            if (chat != null) out.addAll(chat.members.keySet());
        } else {
            out.add(m.toUser);
        }
        out.remove(m.fromUser);
        return out;
    }

    /** not-read | partially-read | fully-read, as the app's MessageReceiptState parses them. */
    synchronized String receiptStatus(ChatMessage m) {
        Set<String> readers = readersOf(m);
        int read = 0;
        for (String r : readers) if (m.readBy.containsKey(r)) read++;
        if (read == 0) return "not-read";
        return read >= readers.size() ? "fully-read" : "partially-read";
    }

    /** Chat keys a user takes part in (1:1 with messages, and every group they are in). */
    synchronized List<String> chatKeysOf(String userId) {
        Set<String> keys = new LinkedHashSet<>();
        for (ChatMessage m : chatArchive) {
            if (m.roomId == null && (userId.equals(m.fromUser) || userId.equals(m.toUser))) keys.add(m.chatKey);
        }
        for (GroupChat g : groupChats.values()) if (g.members.containsKey(userId)) keys.add(groupKey(g.id));
        return new ArrayList<>(keys);
    }

    // ---------------------------------------------------------------- files

    synchronized StoredFile storeFile(String key, String name, String mimeType, byte[] data) {
        StoredFile f = files.computeIfAbsent(key, k -> new StoredFile());
        f.key = key;
        f.name = name;
        f.mimeType = mimeType;
        f.data = data;
        f.created = System.currentTimeMillis();
        return f;
    }

    // ---------------------------------------------------------------- helpers for readers

    synchronized List<User> allUsers() {
        return new ArrayList<>(users.values());
    }

    static <T> List<T> page(List<T> items, int offset, int limit) {
        if (offset >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(Math.max(0, offset), Math.min(items.size(), offset + Math.max(0, limit))));
    }

    static Map<String, Object> sorted(Map<String, Object> m) {
        return new TreeMap<>(m);
    }
}
