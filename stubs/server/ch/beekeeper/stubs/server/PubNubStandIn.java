/*
 * Stand-in (not part of the app): the realtime channel, i.e. the part of PubNub's HTTP protocol the
 * PubNub Java SDK 4.33.2 (com.pubnub:pubnub-gson) uses: long-poll subscribe
 * (/v2/subscribe/{sub_key}/{channels}/0 with tt/tr, answering {"t":{"t","r"},"m":[...]}),
 * presence heartbeat/leave/state/here-now, time and publish. The backend publishes on the channels
 * the client config names (a user's enc_channel, a stream's channel) whenever the state changes;
 * the payloads are the app's update JSON ({type, action, data, meta_data}) encrypted the way the app
 * decrypts them (ch.beekeeper.sdk.core.utils.Encryption: AES/CBC/PKCS5, channel key, fixed IV,
 * base64), sent as a JSON string. Presence state changes (typing notifications, sent by the app
 * with setPresenceState) are delivered as "state-change" events on "<channel>-pnpres".
 */
package ch.beekeeper.stubs.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import ch.beekeeper.stubs.server.HttpFront.Req;
import ch.beekeeper.stubs.server.HttpFront.Res;

final class PubNubStandIn {
    private static final String PRESENCE_SUFFIX = "-pnpres";
    private static final int MAX_LOG = 2000;

    private static final class Published {
        final long timetoken;
        final String channel;
        final JsonElement payload;
        final String publisher;

        Published(long timetoken, String channel, JsonElement payload, String publisher) {
            this.timetoken = timetoken;
            this.channel = channel;
            this.payload = payload;
            this.publisher = publisher;
        }
    }

    private final State state;
    private final Object lock = new Object();
    private final Deque<Published> log = new ArrayDeque<>();
    private long lastTimetoken;
    /** channel -> uuid -> last seen (ms) */
    private final Map<String, Map<String, Long>> occupants = new HashMap<>();
    /** channel -> uuid -> state */
    private final Map<String, Map<String, JsonElement>> states = new HashMap<>();
    private final long longPollMillis;
    private final int presenceTimeoutSeconds = 300;
    private volatile boolean stopped;

    PubNubStandIn(State state) {
        this.state = state;
        // An idle subscribe request returns empty after 20 seconds unless this system property
        // sets another length; PubNub holds it for about 280 seconds.
        this.longPollMillis = Long.getLong("beekeeper.stubs.pubnub.longPollMillis", 20_000L);
    }

    static boolean handles(String path) {
        return path.startsWith("/v2/subscribe/") || path.startsWith("/v2/presence/") || path.equals("/time/0")
            || path.startsWith("/publish/") || path.startsWith("/signal/");
    }

    void stop() {
        stopped = true;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    // ---------------------------------------------------------------- publishing (server side)

    /** Publishes the app's update payload, encrypted with the channel key, on a channel. */
    void publishEncrypted(String channel, String base64Key, JsonObject payload) {
        publish(channel, new JsonPrimitive(Util.encrypt(base64Key, Util.GSON.toJson(payload))), "beekeeper-backend");
    }

    long publish(String channel, JsonElement payload, String publisher) {
        synchronized (lock) {
            long tt = nextTimetoken();
            log.addLast(new Published(tt, channel, payload, publisher));
            while (log.size() > MAX_LOG) log.removeFirst();
            lock.notifyAll();
            return tt;
        }
    }

    private long nextTimetoken() {
        long tt = Math.max(System.currentTimeMillis() * 10_000L, lastTimetoken + 1);
        lastTimetoken = tt;
        return tt;
    }

    private long currentTimetoken() {
        return Math.max(System.currentTimeMillis() * 10_000L, lastTimetoken);
    }

    // ---------------------------------------------------------------- HTTP

    Res handle(Req req) throws Exception {
        String[] seg = Arrays.stream(req.path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
        if (req.path.equals("/time/0")) {
            JsonArray a = new JsonArray();
            a.add(currentTimetoken());
            return Res.json(a);
        }
        if (seg.length >= 5 && seg[0].equals("v2") && seg[1].equals("subscribe")) {
            if (!validKey(seg[2])) return invalidKey();
            return subscribe(req, splitChannels(seg[3]));
        }
        if (seg.length >= 4 && seg[0].equals("v2") && seg[1].equals("presence")) {
            String subKey = seg[3];
            if (!validKey(subKey)) return invalidKey();
            return presence(req, Arrays.copyOfRange(seg, 4, seg.length));
        }
        // Signals are stored and delivered exactly like published messages, with no "e"
        // message-type field in the subscribe envelope; PubNub marks signals with type 1 there, so
        // an SDK listener gets them here as ordinary messages rather than as signals.
        if ((seg[0].equals("publish") || seg[0].equals("signal")) && seg.length >= 6) {
            if (!validKey(seg[2])) return invalidKey();
            String channel = seg[4];
            String raw = seg.length >= 7 ? seg[6] : req.bodyText();
            if ("POST".equals(req.method) && req.body.length > 0) raw = req.bodyText();
            JsonElement message = JsonParser.parseString(raw);
            long tt = publish(channel, message, req.q("uuid"));
            JsonArray a = new JsonArray();
            a.add(1);
            a.add("Sent");
            a.add(Long.toString(tt));
            return Res.json(a);
        }
        return null;
    }

    private boolean validKey(String subKey) {
        return state.pubnubSubscribeKey.equals(subKey) || subKey.startsWith("pub-c-") || subKey.equals("demo");
    }

    private static Res invalidKey() {
        return Res.json(400, Util.obj("status", 400, "error", true, "message", "Invalid Subscribe Key", "service", "Access Manager"));
    }

    private static List<String> splitChannels(String s) {
        List<String> out = new ArrayList<>();
        for (String c : s.split(",")) if (!c.isEmpty()) out.add(c);
        return out;
    }

    private Res subscribe(Req req, List<String> channels) throws InterruptedException {
        String uuid = req.q("uuid") == null ? "anonymous" : req.q("uuid");
        long tt = 0;
        try {
            if (req.q("tt") != null) tt = Long.parseLong(req.q("tt"));
        } catch (NumberFormatException ignored) {
        }
        Set<String> wanted = new LinkedHashSet<>(channels);
        synchronized (lock) {
            for (String ch : channels) {
                if (!ch.endsWith(PRESENCE_SUFFIX)) join(ch, uuid);
            }
            if (req.q("state") != null) {
                JsonElement st = JsonParser.parseString(req.q("state"));
                if (st.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : st.getAsJsonObject().entrySet()) {
                        states.computeIfAbsent(e.getKey(), k -> new HashMap<>()).put(uuid, e.getValue());
                    }
                }
            }
            if (tt == 0) return envelope(currentTimetoken(), new JsonArray());
            long deadline = System.currentTimeMillis() + longPollMillis;
            while (!stopped) {
                JsonArray messages = new JsonArray();
                long newest = tt;
                for (Published p : log) {
                    if (p.timetoken > tt && wanted.contains(p.channel)) {
                        messages.add(message(p));
                        newest = Math.max(newest, p.timetoken);
                    }
                }
                if (messages.size() > 0) return envelope(newest, messages);
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) break;
                lock.wait(Math.min(left, 1000));
                touch(channels, uuid);
            }
            return envelope(Math.max(tt, currentTimetoken()), new JsonArray());
        }
    }

    private JsonObject message(Published p) {
        String subscriptionMatch = p.channel;
        return Util.obj("a", "1", "f", 0, "i", p.publisher, "p", Util.obj("t", Long.toString(p.timetoken), "r", 1),
            "k", state.pubnubSubscribeKey, "c", p.channel, "b", subscriptionMatch, "d", p.payload);
    }

    private static Res envelope(long tt, JsonArray messages) {
        return Res.json(Util.obj("t", Util.obj("t", Long.toString(tt), "r", 1), "m", messages));
    }

    /** presence paths after /v2/presence/sub-key/{sub_key}/ */
    private Res presence(Req req, String[] rest) {
        String uuid = req.q("uuid") == null ? "anonymous" : req.q("uuid");
        synchronized (lock) {
            if (rest.length >= 3 && rest[0].equals("channel") && rest[2].equals("heartbeat")) {
                List<String> channels = splitChannels(rest[1]);
                for (String ch : channels) join(ch, uuid);
                if (req.q("state") != null) applyState(channels, uuid, JsonParser.parseString(req.q("state")));
                return ok(null);
            }
            if (rest.length >= 3 && rest[0].equals("channel") && rest[2].equals("leave")) {
                for (String ch : splitChannels(rest[1])) leave(ch, uuid);
                return ok(null);
            }
            if (rest.length >= 5 && rest[0].equals("channel") && rest[2].equals("uuid") && rest[4].equals("data")) {
                List<String> channels = splitChannels(rest[1]);
                JsonElement st = req.q("state") == null ? new JsonObject() : JsonParser.parseString(req.q("state"));
                for (String ch : channels) {
                    states.computeIfAbsent(ch, k -> new HashMap<>()).put(rest[3], st);
                    presenceEvent(ch, "state-change", rest[3], st);
                }
                return ok(st);
            }
            if (rest.length >= 4 && rest[0].equals("channel") && rest[2].equals("uuid")) {
                List<String> channels = splitChannels(rest[1]);
                if (channels.size() == 1) {
                    JsonElement st = states.getOrDefault(channels.get(0), Map.of()).get(rest[3]);
                    JsonObject o = Util.obj("status", 200, "message", "OK", "service", "Presence", "uuid", rest[3],
                        "channel", channels.get(0), "payload", st == null ? new JsonObject() : st);
                    return Res.json(o);
                }
                JsonObject per = new JsonObject();
                for (String ch : channels) {
                    JsonElement st = states.getOrDefault(ch, Map.of()).get(rest[3]);
                    per.add(ch, st == null ? new JsonObject() : st);
                }
                return ok(Util.obj("channels", per));
            }
            if (rest.length >= 2 && rest[0].equals("channel")) {
                String ch = rest[1];
                Map<String, Long> occ = occupants.getOrDefault(ch, Map.of());
                JsonArray uuids = new JsonArray();
                for (String u : occ.keySet()) {
                    if ("1".equals(req.q("state"))) {
                        JsonElement st = states.getOrDefault(ch, Map.of()).get(u);
                        uuids.add(Util.obj("uuid", u, "state", st == null ? new JsonObject() : st));
                    } else {
                        uuids.add(u);
                    }
                }
                return Res.json(Util.obj("status", 200, "message", "OK", "service", "Presence", "occupancy", occ.size(), "uuids", uuids));
            }
            if (rest.length >= 2 && rest[0].equals("uuid")) {
                JsonArray chans = new JsonArray();
                for (Map.Entry<String, Map<String, Long>> e : occupants.entrySet()) if (e.getValue().containsKey(rest[1])) chans.add(e.getKey());
                return ok(Util.obj("channels", chans));
            }
            return Res.json(Util.obj("status", 200, "message", "OK", "service", "Presence", "payload",
                Util.obj("channels", new JsonObject(), "total_channels", 0, "total_occupancy", 0)));
        }
    }

    private void applyState(List<String> channels, String uuid, JsonElement st) {
        if (!st.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : st.getAsJsonObject().entrySet()) {
            if (channels.contains(e.getKey())) states.computeIfAbsent(e.getKey(), k -> new HashMap<>()).put(uuid, e.getValue());
        }
    }

    private static Res ok(JsonElement payload) {
        JsonObject o = Util.obj("status", 200, "message", "OK", "service", "Presence");
        if (payload != null) o.add("payload", payload);
        return Res.json(o);
    }

    private void join(String channel, String uuid) {
        Map<String, Long> occ = occupants.computeIfAbsent(channel, k -> new LinkedHashMap<>());
        boolean isNew = !occ.containsKey(uuid);
        occ.put(uuid, System.currentTimeMillis());
        expire(channel);
        if (isNew) presenceEvent(channel, "join", uuid, null);
    }

    private void touch(List<String> channels, String uuid) {
        for (String ch : channels) {
            Map<String, Long> occ = occupants.get(ch);
            if (occ != null && occ.containsKey(uuid)) occ.put(uuid, System.currentTimeMillis());
        }
    }

    private void leave(String channel, String uuid) {
        Map<String, Long> occ = occupants.get(channel);
        if (occ != null && occ.remove(uuid) != null) presenceEvent(channel, "leave", uuid, null);
        Map<String, JsonElement> st = states.get(channel);
        if (st != null) st.remove(uuid);
    }

    /**
     * Timed-out occupants are found only here, when someone joins the same channel, so a "timeout"
     * event can come late or never; PubNub's servers emit it on their own once the timeout has
     * passed.
     */
    private void expire(String channel) {
        Map<String, Long> occ = occupants.get(channel);
        if (occ == null) return;
        long limit = System.currentTimeMillis() - presenceTimeoutSeconds * 1000L;
        List<String> gone = new ArrayList<>();
        for (Map.Entry<String, Long> e : occ.entrySet()) if (e.getValue() < limit) gone.add(e.getKey());
        for (String u : gone) {
            occ.remove(u);
            presenceEvent(channel, "timeout", u, null);
        }
    }

    private void presenceEvent(String channel, String action, String uuid, JsonElement data) {
        int occupancy = occupants.getOrDefault(channel, Map.of()).size();
        JsonObject event = Util.obj("action", action, "uuid", uuid, "occupancy", occupancy,
            "timestamp", System.currentTimeMillis() / 1000);
        if (data != null) event.add("data", data);
        publish(channel + PRESENCE_SUFFIX, event, uuid);
    }
}
