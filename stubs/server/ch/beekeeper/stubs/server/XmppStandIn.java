/*
 * Stand-in (not part of the app): the XMPP chat server of the chat feature, on plain TCP (RFC 6120
 * client streams without TLS, as XMPPSession connects with SecurityMode.disabled for an http
 * tenant). It speaks what the app's XMPPSession / ChatManagerImpl use: SASL SCRAM-SHA-1 and PLAIN
 * with the credentials the client config hands out, resource binding, session, roster (empty),
 * carbons (XEP-0280), disco (XEP-0030), ping (XEP-0199), stream management acks (XEP-0198, no
 * resumption), the inbox query and conversation state/archive/read/mute IQs
 * (erlang-solutions.com:xmpp:inbox:0[#conversation]), MAM history (XEP-0313) with read status,
 * 1:1 routing with the stanza ack (urn:bkpr:xmpp:stanza-ack:0) and stanza ids (XEP-0359),
 * MUC-Light group messages and affiliation pushes, chat states (XEP-0085), read markers
 * (bkpr:xmpp:markers:0 + XEP-0333 displayed) and message details. Group chats created over REST
 * are rooms here (shared State).
 */
package ch.beekeeper.stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;

final class XmppStandIn {
    static final String NS_CLIENT = "jabber:client";
    static final String NS_STREAM = "http://etherx.jabber.org/streams";
    static final String NS_SASL = "urn:ietf:params:xml:ns:xmpp-sasl";
    static final String NS_BIND = "urn:ietf:params:xml:ns:xmpp-bind";
    static final String NS_SESSION = "urn:ietf:params:xml:ns:xmpp-session";
    static final String NS_SM = "urn:xmpp:sm:3";
    static final String NS_STANZAS = "urn:ietf:params:xml:ns:xmpp-stanzas";
    static final String NS_INBOX = "erlang-solutions.com:xmpp:inbox:0";
    static final String NS_INBOX_CONV = "erlang-solutions.com:xmpp:inbox:0#conversation";
    static final String NS_MAM = "urn:xmpp:mam:2";
    static final String NS_RSM = "http://jabber.org/protocol/rsm";
    static final String NS_FORWARD = "urn:xmpp:forward:0";
    static final String NS_DELAY = "urn:xmpp:delay";
    static final String NS_SID = "urn:xmpp:sid:0";
    static final String NS_ACK = "urn:bkpr:xmpp:stanza-ack:0";
    static final String NS_MARKERS = "bkpr:xmpp:markers:0";
    static final String NS_CHAT_MARKERS = "urn:xmpp:chat-markers:0";
    static final String NS_CARBONS = "urn:xmpp:carbons:2";
    static final String NS_CHATSTATES = "http://jabber.org/protocol/chatstates";
    static final String NS_XDATA = "jabber:x:data";
    static final String NS_DISCO_INFO = "http://jabber.org/protocol/disco#info";
    static final String NS_DISCO_ITEMS = "http://jabber.org/protocol/disco#items";
    static final String NS_MUCLIGHT_AFF = "urn:xmpp:muclight:0#affiliations";

    private final State state;
    private ServerSocket server;
    private Thread acceptor;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private volatile boolean running;
    private final boolean offerStreamManagement = !Boolean.getBoolean("beekeeper.stubs.xmpp.noStreamManagement");

    XmppStandIn(State state) {
        this.state = state;
    }

    int start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        running = true;
        acceptor = new Thread(this::acceptLoop, "xmpp-stand-in-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return server.getLocalPort();
    }

    void stop() {
        running = false;
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) s.close();
        sessions.clear();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = server.accept();
                Session s = new Session(socket);
                sessions.add(s);
                Thread t = new Thread(s::run, "xmpp-stand-in-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (running) e.printStackTrace();
            }
        }
    }

    // ================================================================ pushes from the REST side

    /** A group chat was created over REST: tell every member (MUC-Light affiliation push). */
    void roomCreated(State.GroupChat g) {
        Map<String, String> all = affiliationsOf(g);
        for (String member : g.members.keySet()) sendToUser(member, groupNotice(g, member, all));
    }

    /** A member was added/changed (role ADMIN|MEMBER) or removed (role null) over REST. */
    void affiliationChanged(State.GroupChat g, String userId, String role) {
        Map<String, String> change = Collections.singletonMap(userId, role == null ? "none" : affiliation(role));
        List<String> targets = new ArrayList<>(g.members.keySet());
        if (!targets.contains(userId)) targets.add(userId);
        for (String t : targets) sendToUser(t, groupNotice(g, t, change));
    }

    private Map<String, String> affiliationsOf(State.GroupChat g) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : g.members.entrySet()) out.put(e.getKey(), affiliation(e.getValue()));
        return out;
    }

    private static String affiliation(String role) {
        return "ADMIN".equals(role) ? "owner" : "member";
    }

    private Xml user(String userId, String affiliation) {
        return Xml.el("user", null).attr("affiliation", affiliation).text(state.userJid(userId));
    }

    private Xml groupNotice(State.GroupChat g, String to, Map<String, String> change) {
        Xml x = Xml.el("x", NS_MUCLIGHT_AFF).addText("version", Long.toString(System.currentTimeMillis()));
        for (Map.Entry<String, String> e : change.entrySet()) x.add(user(e.getKey(), e.getValue()));
        return Xml.el("message", NS_CLIENT).attr("type", "groupchat").attr("from", state.roomJid(g.id))
            .attr("to", state.userJid(to)).attr("id", Util.randomToken(6)).add(x);
    }

    // ================================================================ delivery

    private void sendToUser(String userId, Xml stanza) {
        for (Session s : sessions) {
            if (s.userId != null && s.bound && s.userId.equals(userId)) {
                Xml copy = stanza.copy();
                if (copy.attr("to") == null || !copy.attr("to").contains("/")) copy.attr("to", s.fullJid());
                s.send(copy);
            }
        }
    }

    private void sendToUserExcept(String userId, Session except, Xml stanza) {
        for (Session s : sessions) {
            if (s != except && s.userId != null && s.bound && s.userId.equals(userId)) {
                Xml copy = stanza.copy();
                copy.attr("to", s.fullJid());
                s.send(copy);
            }
        }
    }

    private static Xml error(Xml iq, String type, String condition) {
        Xml reply = Xml.el("iq", NS_CLIENT).attr("type", "error").attr("id", iq.attr("id"));
        if (iq.attr("to") != null) reply.attr("from", iq.attr("to"));
        for (Xml c : iq.children) reply.add(c.copy());
        return reply.add(Xml.el("error", null).attr("type", type).add(Xml.el(condition, NS_STANZAS)));
    }

    private static Xml result(Xml iq) {
        Xml reply = Xml.el("iq", NS_CLIENT).attr("type", "result").attr("id", iq.attr("id"));
        if (iq.attr("to") != null) reply.attr("from", iq.attr("to"));
        return reply;
    }

    // ================================================================ one client connection

    private final class Session {
        final Socket socket;
        final OutputStream out;
        String userId, resource;
        boolean authenticated, bound, carbons, smEnabled;
        long handled; // XEP-0198 h
        private String scramClientFirstBare, scramServerFirst, scramNonce;
        private byte[] scramSalted;
        private String scramUser;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        String bareJid() {
            return state.userJid(userId);
        }

        String fullJid() {
            return bareJid() + "/" + resource;
        }

        void send(Xml x) {
            sendRaw(x.toXml());
        }

        synchronized void sendRaw(String s) {
            if (Boolean.getBoolean("beekeeper.stubs.verbose")) System.out.println("[xmpp] -> " + userId + ": " + s);
            try {
                out.write(s.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void run() {
            try {
                InputStream in = socket.getInputStream();
                boolean restart = true;
                while (restart && running) {
                    restart = false;
                    XmlPullParser p = new MXParser();
                    p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                    p.setInput(new InputStreamReader(in, StandardCharsets.UTF_8));
                    int ev = p.next();
                    while (ev != XmlPullParser.START_TAG && ev != XmlPullParser.END_DOCUMENT) ev = p.next();
                    if (ev == XmlPullParser.END_DOCUMENT || !"stream".equals(p.getName())) return;
                    openStream();
                    while (running) {
                        ev = p.next();
                        if (ev == XmlPullParser.END_DOCUMENT) return;
                        if (ev == XmlPullParser.END_TAG) { // </stream:stream>
                            sendRaw("</stream:stream>");
                            return;
                        }
                        if (ev != XmlPullParser.START_TAG) continue;
                        Xml el = Xml.read(p);
                        if (Boolean.getBoolean("beekeeper.stubs.verbose")) System.out.println("[xmpp] <- " + userId + ": " + el.toXml());
                        if (handleTopLevel(el)) {
                            restart = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                if (running && Boolean.getBoolean("beekeeper.stubs.verbose")) e.printStackTrace();
            } finally {
                close();
            }
        }

        private void openStream() {
            StringBuilder sb = new StringBuilder();
            sb.append("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' id='")
                .append(Util.randomToken(8)).append("' from='").append(state.xmppDomain).append("' version='1.0' xml:lang='en'>");
            sb.append("<stream:features>");
            if (!authenticated) {
                sb.append("<mechanisms xmlns='").append(NS_SASL).append("'><mechanism>SCRAM-SHA-1</mechanism><mechanism>PLAIN</mechanism></mechanisms>");
            } else {
                sb.append("<bind xmlns='").append(NS_BIND).append("'/>");
                sb.append("<session xmlns='").append(NS_SESSION).append("'><optional/></session>");
                if (offerStreamManagement) sb.append("<sm xmlns='").append(NS_SM).append("'/>");
            }
            sb.append("</stream:features>");
            sendRaw(sb.toString());
        }

        /** Returns true when the stream restarts (after SASL success). */
        private boolean handleTopLevel(Xml el) throws Exception {
            if (NS_SASL.equals(el.ns)) return sasl(el);
            if (NS_SM.equals(el.ns)) {
                streamManagement(el);
                return false;
            }
            if (!authenticated) {
                sendRaw("<stream:error><not-authorized xmlns='urn:ietf:params:xml:ns:xmpp-streams'/></stream:error></stream:stream>");
                close();
                return false;
            }
            if (smEnabled && ("iq".equals(el.name) || "message".equals(el.name) || "presence".equals(el.name))) handled++;
            switch (el.name) {
                case "iq": iq(el); break;
                case "message": if (bound) message(el); break;
                case "presence": break; // no roster, no presence broadcast needed by the app
                default: break;
            }
            return false;
        }

        // ---------------------------------------------------------------- SASL

        private boolean sasl(Xml el) throws Exception {
            switch (el.name) {
                case "auth": {
                    String mech = el.attr("mechanism");
                    byte[] data = el.text.trim().isEmpty() || "=".equals(el.text.trim()) ? new byte[0] : Base64.getDecoder().decode(el.text.trim());
                    if ("PLAIN".equals(mech)) {
                        String[] parts = new String(data, StandardCharsets.UTF_8).split("\u0000", -1);
                        if (parts.length == 3 && checkPassword(parts[1], parts[2])) {
                            userId = parts[1];
                            return saslSuccess(null);
                        }
                        return saslFailure();
                    }
                    if ("SCRAM-SHA-1".equals(mech)) {
                        String clientFirst = new String(data, StandardCharsets.UTF_8);
                        int bareStart = clientFirst.indexOf(",", clientFirst.indexOf(",") + 1) + 1;
                        scramClientFirstBare = clientFirst.substring(bareStart);
                        Map<String, String> attrs = scramAttrs(scramClientFirstBare);
                        scramUser = attrs.getOrDefault("n", "").replace("=2C", ",").replace("=3D", "=");
                        State.User u = state.users.get(scramUser);
                        byte[] salt = Util.sha256("salt:" + scramUser);
                        int iterations = 4096;
                        String password = u == null ? Util.randomToken(8) : u.xmppSecret;
                        scramSalted = hi(password, salt, iterations);
                        scramNonce = attrs.getOrDefault("r", "") + Util.randomToken(12);
                        scramServerFirst = "r=" + scramNonce + ",s=" + Base64.getEncoder().encodeToString(salt) + ",i=" + iterations;
                        sendRaw("<challenge xmlns='" + NS_SASL + "'>" + b64(scramServerFirst) + "</challenge>");
                        return false;
                    }
                    sendRaw("<failure xmlns='" + NS_SASL + "'><invalid-mechanism/></failure>");
                    return false;
                }
                case "response": {
                    if (scramServerFirst == null) return saslFailure();
                    String clientFinal = new String(Base64.getDecoder().decode(el.text.trim()), StandardCharsets.UTF_8);
                    int proofAt = clientFinal.lastIndexOf(",p=");
                    if (proofAt < 0) return saslFailure();
                    String withoutProof = clientFinal.substring(0, proofAt);
                    byte[] proof = Base64.getDecoder().decode(clientFinal.substring(proofAt + 3));
                    Map<String, String> attrs = scramAttrs(withoutProof);
                    if (!scramNonce.equals(attrs.get("r"))) return saslFailure();
                    String authMessage = scramClientFirstBare + "," + scramServerFirst + "," + withoutProof;
                    byte[] clientKey = hmac(scramSalted, "Client Key");
                    byte[] storedKey = MessageDigest.getInstance("SHA-1").digest(clientKey);
                    byte[] clientSignature = hmac(storedKey, authMessage);
                    byte[] expected = new byte[clientKey.length];
                    for (int i = 0; i < expected.length; i++) expected[i] = (byte) (clientKey[i] ^ clientSignature[i]);
                    if (!MessageDigest.isEqual(expected, proof) || !state.users.containsKey(scramUser)) return saslFailure();
                    byte[] serverSignature = hmac(hmac(scramSalted, "Server Key"), authMessage);
                    userId = scramUser;
                    return saslSuccess("v=" + Base64.getEncoder().encodeToString(serverSignature));
                }
                case "abort":
                    return saslFailure();
                default:
                    return false;
            }
        }

        private boolean checkPassword(String user, String password) {
            synchronized (state) {
                State.User u = state.users.get(user);
                return u != null && u.xmppSecret.equals(password);
            }
        }

        private boolean saslSuccess(String additional) {
            authenticated = true;
            sendRaw("<success xmlns='" + NS_SASL + "'>" + (additional == null ? "" : b64(additional)) + "</success>");
            return true;
        }

        private boolean saslFailure() {
            scramServerFirst = null;
            sendRaw("<failure xmlns='" + NS_SASL + "'><not-authorized/></failure>");
            return false;
        }

        // ---------------------------------------------------------------- XEP-0198

        private void streamManagement(Xml el) {
            switch (el.name) {
                case "enable":
                    smEnabled = true;
                    handled = 0;
                    sendRaw("<enabled xmlns='" + NS_SM + "' id='" + Util.randomToken(6) + "'/>");
                    break;
                case "r":
                    sendRaw("<a xmlns='" + NS_SM + "' h='" + (handled & 0xffffffffL) + "'/>");
                    break;
                case "resume":
                    sendRaw("<failed xmlns='" + NS_SM + "'><item-not-found xmlns='" + NS_STANZAS + "'/></failed>");
                    break;
                default:
                    break; // <a/> from the client
            }
        }

        // ---------------------------------------------------------------- IQs

        private void iq(Xml iq) {
            String type = iq.attr("type");
            if (!"get".equals(type) && !"set".equals(type)) return; // results/errors from the client
            Xml q = iq.children.isEmpty() ? null : iq.children.get(0);
            if (q == null) {
                send(error(iq, "modify", "bad-request"));
                return;
            }
            if (!bound) {
                if (NS_BIND.equals(q.ns)) {
                    bind(iq, q);
                } else {
                    send(error(iq, "auth", "not-authorized"));
                }
                return;
            }
            synchronized (state) {
                String ns = q.ns == null ? "" : q.ns;
                switch (ns) {
                    case NS_SESSION: send(result(iq)); break;
                    case "jabber:iq:roster": send("get".equals(type) ? result(iq).add(Xml.el("query", "jabber:iq:roster")) : result(iq)); break;
                    case NS_CARBONS: carbons = "enable".equals(q.name); send(result(iq)); break;
                    case "urn:xmpp:ping": send(result(iq)); break;
                    case NS_DISCO_INFO: send(result(iq).add(discoInfo(iq.attr("to"), q.attr("node")))); break;
                    case NS_DISCO_ITEMS: send(result(iq).add(Xml.el("query", NS_DISCO_ITEMS).attr("node", q.attr("node")))); break;
                    case NS_INBOX: inbox(iq, q); break;
                    case NS_INBOX_CONV: conversation(iq, q); break;
                    case NS_MAM: mam(iq, q); break;
                    case NS_MARKERS: messageDetails(iq, q); break;
                    default: send(error(iq, "cancel", "service-unavailable"));
                }
            }
        }

        private void bind(Xml iq, Xml q) {
            String r = q.childText("resource", null);
            resource = r == null || r.isBlank() ? "stand-in-" + Util.randomToken(4) : r.trim();
            for (Session s : sessions) {
                if (s != this && s.bound && userId.equals(s.userId) && resource.equals(s.resource)) s.close(); // resource conflict: newest wins
            }
            bound = true;
            send(result(iq).add(Xml.el("bind", NS_BIND).add(Xml.el("jid", null).text(fullJid()))));
        }

        private Xml discoInfo(String to, String node) {
            Xml q = Xml.el("query", NS_DISCO_INFO).attr("node", node);
            if (to != null && state.roomIdOfJid(to) != null) {
                q.add(Xml.el("identity", null).attr("category", "conference").attr("type", "text").attr("name", "MUC Light room"));
                q.add(Xml.el("feature", null).attr("var", "urn:xmpp:muclight:0"));
                q.add(Xml.el("feature", null).attr("var", NS_MAM));
                return q;
            }
            if (to != null && to.contains("@")) {
                q.add(Xml.el("identity", null).attr("category", "account").attr("type", "registered"));
            } else {
                q.add(Xml.el("identity", null).attr("category", "server").attr("type", "im").attr("name", "XMPP stand-in"));
            }
            for (String f : new String[]{NS_DISCO_INFO, NS_DISCO_ITEMS, NS_CARBONS, NS_MAM, "urn:xmpp:ping", NS_INBOX, NS_SID,
                "jabber:iq:roster", NS_CHAT_MARKERS, "urn:xmpp:muclight:0"}) {
                q.add(Xml.el("feature", null).attr("var", f));
            }
            return q;
        }

        // ---------------------------------------------------------------- inbox

        private void inbox(Xml iq, Xml q) {
            Map<String, String> form = formValues(q);
            boolean archive = "true".equals(form.get("archive")) || "1".equals(form.get("archive"));
            Long end = Util.parseDate(form.get("end"));
            Xml set = q.child("set", NS_RSM);
            int max = Integer.MAX_VALUE;
            if (set != null && set.childText("max", null) != null) max = Integer.parseInt(set.childText("max", null).trim());
            String queryId = q.attr("queryid") != null ? q.attr("queryid") : iq.attr("id");

            List<String[]> rows = new ArrayList<>(); // chatKey, stamp
            List<Object[]> items = new ArrayList<>();
            for (String key : state.chatKeysOf(userId)) {
                State.InboxEntry e = state.inboxEntry(userId, key);
                if (e.archived != archive) continue;
                List<State.ChatMessage> msgs = state.chatMessages(key);
                State.ChatMessage last = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
                long stamp = last != null ? last.stamp : groupCreated(key);
                if (end != null && stamp >= end) continue;
                items.add(new Object[]{key, stamp, last});
            }
            items.sort((a, b) -> Long.compare((Long) b[1], (Long) a[1]));
            int n = 0;
            for (Object[] item : items) {
                if (n++ >= max) break;
                String key = (String) item[0];
                State.ChatMessage last = (State.ChatMessage) item[2];
                State.InboxEntry e = state.inboxEntry(userId, key);
                Xml fwdMsg;
                if (last != null) {
                    fwdMsg = archivedStanza(last);
                } else {
                    String roomId = key.substring(2);
                    fwdMsg = Xml.el("message", NS_CLIENT).attr("from", state.roomJid(roomId)).attr("to", bareJid()).attr("type", "groupchat")
                        .attr("id", "created-" + roomId);
                }
                Xml result = Xml.el("result", NS_INBOX).attr("queryid", queryId).attr("unread", state.unreadCount(userId, key))
                    .add(Xml.el("forwarded", NS_FORWARD)
                        .add(Xml.el("delay", NS_DELAY).attr("stamp", Util.xmppDate((Long) item[1])))
                        .add(fwdMsg))
                    .add(Xml.el("mute", null).text(muteValue(e)))
                    .add(Xml.el("archive", null).text(Boolean.toString(e.archived)));
                send(Xml.el("message", NS_CLIENT).attr("from", bareJid()).attr("to", fullJid()).attr("id", Util.randomToken(6)).add(result));
            }
            send(result(iq).add(Xml.el("fin", NS_INBOX).attr("total", items.size()).attr("count", Math.min(items.size(), max))));
        }

        private long groupCreated(String key) {
            State.GroupChat g = key.startsWith("g:") ? state.groupChats.get(key.substring(2)) : null;
            return g == null ? System.currentTimeMillis() : g.created;
        }

        private String muteValue(State.InboxEntry e) {
            return e.mutedUntil > System.currentTimeMillis() ? Util.xmppDate(e.mutedUntil) : "0";
        }

        /** The chat key of a JID the client names (peer user or room), or null. */
        private String chatKeyOf(String jid) {
            String room = state.roomIdOfJid(jid);
            if (room != null) return state.groupChats.get(room).members.containsKey(userId) ? State.groupKey(room) : null;
            String peer = state.userIdOfJid(jid);
            return peer == null ? null : State.directKey(userId, peer);
        }

        private String chatJidOf(String userIdForView, String chatKey) {
            if (chatKey.startsWith("g:")) return state.roomJid(chatKey.substring(2));
            String[] pair = chatKey.substring(2).split("\\|");
            return state.userJid(pair[0].equals(userIdForView) ? pair[1] : pair[0]);
        }

        private void conversation(Xml iq, Xml q) {
            String jid = q.attr("jid");
            String key = chatKeyOf(jid);
            if (key == null) {
                send(error(iq, "cancel", "item-not-found"));
                return;
            }
            State.InboxEntry e = state.inboxEntry(userId, key);
            if ("get".equals(iq.attr("type")) && q.children.isEmpty()) {
                send(result(iq).add(conversationState(Xml.el("query", NS_INBOX_CONV), key)));
                return;
            }
            for (Xml c : q.children) {
                String v = c.text.trim();
                switch (c.name) {
                    case "archive": e.archived = Boolean.parseBoolean(v); break;
                    case "mute": {
                        long seconds = 0;
                        try {
                            seconds = Long.parseLong(v);
                        } catch (NumberFormatException ex) {
                            Long until = Util.parseDate(v);
                            if (until != null) seconds = Math.max(0, (until - System.currentTimeMillis()) / 1000);
                        }
                        e.mutedUntil = seconds <= 0 ? 0 : System.currentTimeMillis() + seconds * 1000;
                        break;
                    }
                    case "read": markChatRead(key, Boolean.parseBoolean(v)); break;
                    default: break;
                }
            }
            send(result(iq));
            pushConversation(userId, key);
        }

        private Xml conversationState(Xml x, String key) {
            State.InboxEntry e = state.inboxEntry(userId, key);
            return x.add(Xml.el("archive", null).text(Boolean.toString(e.archived)))
                .add(Xml.el("mute", null).text(muteValue(e)))
                .add(Xml.el("read", null).text(Boolean.toString(state.unreadCount(userId, key) == 0)));
        }

        private void markChatRead(String key, boolean read) {
            State.InboxEntry e = state.inboxEntry(userId, key);
            if (!read) {
                e.forcedUnread = true;
                return;
            }
            e.forcedUnread = false;
            long now = System.currentTimeMillis();
            for (State.ChatMessage m : state.chatMessages(key)) {
                if (!m.fromUser.equals(userId) && !m.readBy.containsKey(userId)) {
                    m.readBy.put(userId, now);
                    pushMark(m);
                }
            }
        }

        // ---------------------------------------------------------------- MAM

        private void mam(Xml iq, Xml q) {
            String to = iq.attr("to");
            String roomId = to == null ? null : state.roomIdOfJid(to);
            if (to != null && roomId == null && !to.equals(bareJid())) {
                send(error(iq, "cancel", "item-not-found"));
                return;
            }
            if (roomId != null && !state.groupChats.get(roomId).members.containsKey(userId)) {
                send(error(iq, "auth", "forbidden"));
                return;
            }
            Map<String, String> form = formValues(q);
            List<State.ChatMessage> msgs;
            if (roomId != null) {
                msgs = state.chatMessages(State.groupKey(roomId));
            } else if (form.get("with") != null) {
                String peer = state.userIdOfJid(form.get("with"));
                msgs = peer == null ? new ArrayList<>() : state.chatMessages(State.directKey(userId, peer));
            } else {
                msgs = new ArrayList<>();
                for (State.ChatMessage m : state.chatArchive) {
                    if (m.roomId == null && (userId.equals(m.fromUser) || userId.equals(m.toUser))) msgs.add(m);
                }
            }
            Long start = Util.parseDate(form.get("start")), end = Util.parseDate(form.get("end"));
            if (start != null || end != null) {
                List<State.ChatMessage> f = new ArrayList<>();
                for (State.ChatMessage m : msgs) if ((start == null || m.stamp >= start) && (end == null || m.stamp <= end)) f.add(m);
                msgs = f;
            }
            String toId = form.get("to_id"), fromId = form.get("from_id");
            boolean complete;
            List<State.ChatMessage> page;
            if (toId != null || fromId != null) {
                int a = indexOf(msgs, toId != null ? toId : fromId), b = indexOf(msgs, fromId != null ? fromId : toId);
                page = a < 0 || b < 0 ? new ArrayList<>() : new ArrayList<>(msgs.subList(Math.min(a, b), Math.max(a, b) + 1));
                complete = true;
            } else {
                Xml set = q.child("set", NS_RSM);
                int max = Integer.MAX_VALUE;
                if (set != null && set.childText("max", null) != null) max = Integer.parseInt(set.childText("max", null).trim());
                Xml before = set == null ? null : set.child("before", null);
                Xml after = set == null ? null : set.child("after", null);
                if (before != null) {
                    int endIdx = before.text.trim().isEmpty() ? msgs.size() : indexOf(msgs, before.text.trim());
                    if (endIdx < 0) endIdx = 0;
                    int startIdx = Math.max(0, endIdx - max);
                    page = new ArrayList<>(msgs.subList(startIdx, endIdx));
                    complete = startIdx == 0;
                } else {
                    int startIdx = 0;
                    if (after != null && !after.text.trim().isEmpty()) startIdx = indexOf(msgs, after.text.trim()) + 1;
                    if (startIdx < 0) startIdx = msgs.size();
                    int endIdx = (int) Math.min(msgs.size(), (long) startIdx + max);
                    page = new ArrayList<>(msgs.subList(Math.min(startIdx, msgs.size()), endIdx));
                    complete = endIdx >= msgs.size();
                }
            }
            String queryId = q.attr("queryid");
            boolean withReadStatus = !"false".equals(form.get("return-read-status"));
            for (State.ChatMessage m : page) {
                Xml fwd = archivedStanza(m);
                if (withReadStatus) fwd.add(Xml.el("receipt", NS_MARKERS).attr("status", state.receiptStatus(m)));
                Xml result = Xml.el("result", NS_MAM).attr("queryid", queryId).attr("id", m.archiveId)
                    .add(Xml.el("forwarded", NS_FORWARD)
                        .add(Xml.el("delay", NS_DELAY).attr("stamp", Util.xmppDate(m.stamp)))
                        .add(fwd));
                Xml msg = Xml.el("message", NS_CLIENT).attr("to", fullJid()).attr("id", Util.randomToken(6)).add(result);
                msg.attr("from", roomId != null ? state.roomJid(roomId) : bareJid());
                send(msg);
            }
            Xml rsm = Xml.el("set", NS_RSM);
            if (!page.isEmpty()) {
                rsm.add(Xml.el("first", null).attr("index", Math.max(0, msgs.indexOf(page.get(0)))).text(page.get(0).archiveId));
                rsm.add(Xml.el("last", null).text(page.get(page.size() - 1).archiveId));
            }
            rsm.add(Xml.el("count", null).text(Integer.toString(msgs.size())));
            send(result(iq).add(Xml.el("fin", NS_MAM).attr("complete", Boolean.toString(complete)).add(rsm)));
        }

        private int indexOf(List<State.ChatMessage> msgs, String archiveId) {
            for (int i = 0; i < msgs.size(); i++) if (msgs.get(i).archiveId.equals(archiveId)) return i;
            return -1;
        }

        /** The archived message as the client sees it inside <forwarded/>. */
        private Xml archivedStanza(State.ChatMessage m) {
            Xml x = Xml.el("message", NS_CLIENT).attr("id", m.originalId);
            if (m.roomId != null) {
                x.attr("from", state.roomJid(m.roomId) + "/" + state.userJid(m.fromUser)).attr("to", bareJid()).attr("type", "groupchat");
                x.add(Xml.el("body", null).text(m.body));
                x.add(Xml.el("stanza-id", NS_SID).attr("id", m.archiveId).attr("by", state.roomJid(m.roomId)));
            } else {
                x.attr("from", state.userJid(m.fromUser)).attr("to", state.userJid(m.toUser)).attr("type", "chat");
                x.add(Xml.el("body", null).text(m.body));
                x.add(Xml.el("stanza-id", NS_SID).attr("id", m.archiveId).attr("by", bareJid()));
            }
            return x;
        }

        // ---------------------------------------------------------------- message details

        private void messageDetails(Xml iq, Xml q) {
            String id = q.attr("stanza-id") != null ? q.attr("stanza-id") : q.attr("id");
            State.ChatMessage m = id == null ? null : state.chatMessage(id);
            if (m == null || (!userId.equals(m.fromUser) && !state.readersOf(m).contains(userId))) {
                send(error(iq, "cancel", "item-not-found"));
                return;
            }
            Xml out = Xml.el("query", NS_MARKERS).attr("jid", q.attr("jid")).attr("stanza-id", id);
            for (String reader : state.readersOf(m)) {
                Long at = m.readBy.get(reader);
                if (at != null) out.add(Xml.el("read", null).attr("by", state.userJid(reader)).attr("timestamp", Util.xmppDate(at)));
            }
            for (String reader : state.readersOf(m)) {
                if (!m.readBy.containsKey(reader)) out.add(Xml.el("unread", null).attr("by", state.userJid(reader)));
            }
            send(result(iq).add(out));
        }

        // ---------------------------------------------------------------- messages

        private void message(Xml msg) {
            synchronized (state) {
                List<Xml> marks = msg.all("mark", NS_MARKERS);
                Xml displayed = msg.child("displayed", NS_CHAT_MARKERS);
                if (!marks.isEmpty() || displayed != null) {
                    readMarkers(msg, marks, displayed);
                    return;
                }
                String to = msg.attr("to");
                if (to == null) return;
                String type = msg.attr("type") == null ? "normal" : msg.attr("type");
                String body = msg.childText("body", null);
                String roomId = state.roomIdOfJid(to);
                if (roomId != null) {
                    groupMessage(msg, roomId, body);
                } else {
                    String peer = state.userIdOfJid(to);
                    if (peer == null) {
                        send(messageError(msg, "item-not-found"));
                        return;
                    }
                    directMessage(msg, peer, type, body);
                }
            }
        }

        private Xml messageError(Xml msg, String condition) {
            Xml e = Xml.el("message", NS_CLIENT).attr("type", "error").attr("id", msg.attr("id")).attr("from", msg.attr("to"));
            return e.add(Xml.el("error", null).attr("type", "cancel").add(Xml.el(condition, NS_STANZAS)));
        }

        private void directMessage(Xml msg, String peer, String type, String body) {
            Xml out = msg.copy();
            out.attrs.remove("xmlns");
            out.attr("from", fullJid());
            out.attr("to", state.userJid(peer));
            if (body == null || body.isEmpty()) { // chat state or other bodiless message: forward, never archive
                sendToUser(peer, out);
                return;
            }
            String queryId = msg.attr("id") != null ? msg.attr("id") : Util.randomToken(6);
            State.ChatMessage m = state.storeDirectMessage(userId, peer, queryId, body, System.currentTimeMillis());
            out.attr("id", queryId);
            out.children.removeIf(c -> "stanza-id".equals(c.name));
            out.add(Xml.el("stanza-id", NS_SID).attr("id", m.archiveId).attr("by", state.userJid(peer)));
            // ack to the sender, from the bare service domain exactly
            send(Xml.el("message", NS_CLIENT).attr("from", state.xmppDomain).attr("to", fullJid()).attr("id", Util.randomToken(6))
                .add(Xml.el("stanza-ack", NS_ACK).attr("id", queryId))
                .add(Xml.el("stanza-id", NS_SID).attr("id", m.archiveId).attr("by", bareJid())));
            sendToUser(peer, out);
            // carbons to the sender's other resources
            for (Session s : sessions) {
                if (s != this && s.bound && s.carbons && userId.equals(s.userId)) {
                    Xml copy = out.copy();
                    s.send(Xml.el("message", NS_CLIENT).attr("from", bareJid()).attr("to", s.fullJid()).attr("type", "chat")
                        .add(Xml.el("sent", NS_CARBONS).add(Xml.el("forwarded", NS_FORWARD).add(copy))));
                }
            }
        }

        private void groupMessage(Xml msg, String roomId, String body) {
            State.GroupChat g = state.groupChats.get(roomId);
            if (!g.members.containsKey(userId)) {
                send(messageError(msg, "forbidden"));
                return;
            }
            String from = state.roomJid(roomId) + "/" + bareJid();
            if (body == null || body.isEmpty()) { // typing
                for (String member : g.members.keySet()) {
                    if (member.equals(userId)) continue;
                    Xml out = msg.copy();
                    out.attr("from", from).attr("type", "groupchat").attr("to", state.userJid(member));
                    sendToUser(member, out);
                }
                return;
            }
            String queryId = msg.attr("id") != null ? msg.attr("id") : Util.randomToken(6);
            State.ChatMessage m = state.storeGroupMessage(roomId, userId, queryId, body, System.currentTimeMillis());
            for (String member : g.members.keySet()) {
                Xml out = msg.copy();
                out.children.removeIf(c -> "stanza-id".equals(c.name));
                out.attr("from", from).attr("type", "groupchat").attr("id", queryId).attr("to", state.userJid(member));
                out.add(Xml.el("stanza-id", NS_SID).attr("id", m.archiveId).attr("by", state.roomJid(roomId)));
                sendToUser(member, out);
            }
        }

        private void readMarkers(Xml msg, List<Xml> marks, Xml displayed) {
            long now = System.currentTimeMillis();
            String chatKey = msg.attr("to") == null ? null : chatKeyOf(msg.attr("to"));
            for (Xml mark : marks) {
                State.ChatMessage m = state.chatMessage(mark.attr("stanza-id"));
                if (m == null || m.fromUser.equals(userId) || !state.readersOf(m).contains(userId)) continue;
                if (m.readBy.putIfAbsent(userId, now) == null) pushMark(m);
                if (chatKey == null) chatKey = m.chatKey;
            }
            if (displayed != null && chatKey != null) {
                State.ChatMessage last = state.chatMessage(displayed.attr("id"));
                if (last != null) {
                    for (State.ChatMessage m : state.chatMessages(chatKey)) {
                        if (m.stamp <= last.stamp && !m.fromUser.equals(userId) && m.readBy.putIfAbsent(userId, now) == null) pushMark(m);
                    }
                }
                state.inboxEntry(userId, chatKey).forcedUnread = false;
            }
            if (chatKey != null) pushConversation(userId, chatKey);
        }
    }

    // ================================================================ shared pushes

    /** Tells a message's author its new receipt status. */
    private void pushMark(State.ChatMessage m) {
        Xml push = Xml.el("message", NS_CLIENT).attr("from", state.xmppDomain).attr("id", Util.randomToken(6))
            .add(Xml.el("mark", NS_MARKERS).attr("stanza-id", m.archiveId).attr("status", state.receiptStatus(m)));
        sendToUser(m.fromUser, push);
    }

    /** Sends a user the current inbox state of one chat (x#conversation push). */
    private void pushConversation(String userId, String chatKey) {
        State.InboxEntry e = state.inboxEntry(userId, chatKey);
        String chatJid;
        if (chatKey.startsWith("g:")) {
            chatJid = state.roomJid(chatKey.substring(2));
        } else {
            String[] pair = chatKey.substring(2).split("\\|");
            chatJid = state.userJid(pair[0].equals(userId) ? pair[1] : pair[0]);
        }
        Xml x = Xml.el("x", NS_INBOX_CONV).attr("jid", chatJid)
            .add(Xml.el("archive", null).text(Boolean.toString(e.archived)))
            .add(Xml.el("mute", null).text(e.mutedUntil > System.currentTimeMillis() ? Util.xmppDate(e.mutedUntil) : "0"))
            .add(Xml.el("read", null).text(Boolean.toString(state.unreadCount(userId, chatKey) == 0)));
        sendToUser(userId, Xml.el("message", NS_CLIENT).attr("from", state.xmppDomain).attr("id", Util.randomToken(6)).add(x));
    }

    // ================================================================ helpers

    private static Map<String, String> formValues(Xml q) {
        Map<String, String> out = new HashMap<>();
        Xml form = q.child("x", NS_XDATA);
        if (form == null) return out;
        for (Xml f : form.all("field", null)) {
            String v = f.childText("value", null);
            if (f.attr("var") != null) out.put(f.attr("var"), v == null ? "" : v.trim());
        }
        return out;
    }

    private static Map<String, String> scramAttrs(String s) {
        Map<String, String> out = new HashMap<>();
        for (String part : s.split(",")) {
            int eq = part.indexOf('=');
            if (eq == 1) out.put(part.substring(0, 1), part.substring(2));
        }
        return out;
    }

    private static byte[] hi(String password, byte[] salt, int iterations) throws Exception {
        SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        return f.generateSecret(new PBEKeySpec(password.toCharArray(), salt, iterations, 160)).getEncoded();
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
