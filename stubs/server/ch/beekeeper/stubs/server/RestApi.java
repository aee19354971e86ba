/*
 * Stand-in (not part of the app): the tenant's REST backend under /api/2/. It answers every
 * endpoint the app's Retrofit interfaces declare (sdk services, ChatService, ArtifactService) with
 * the JSON names the app's models and DTOs read (snake_case, dates as ISO-8601 UTC), requires
 * "Authorization: Token <token>" (401 otherwise), answers 403/404 where the app handles them, and
 * writes every change into the shared State, from where it is published on the realtime channels
 * and pushed to the XMPP sessions. Translations are not real ones: a translated text is the text
 * prefixed with "[<target language>] "; the language of a post or comment is the one of whose
 * stop words (short lists below) it holds the most, reliable with at least two and more than any
 * other language; a post's or comment's state_id is a hash of its text, so a translation goes
 * stale when the text is edited. The tenant's onboarding bot answers here too, from its seeded
 * script (botTurn).
 */
package ch.beekeeper.stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import ch.beekeeper.stubs.server.HttpFront.Req;
import ch.beekeeper.stubs.server.HttpFront.Res;
import ch.beekeeper.stubs.server.State.Comment;
import ch.beekeeper.stubs.server.State.Conversation;
import ch.beekeeper.stubs.server.State.GroupChat;
import ch.beekeeper.stubs.server.State.Message;
import ch.beekeeper.stubs.server.State.Notification;
import ch.beekeeper.stubs.server.State.Post;
import ch.beekeeper.stubs.server.State.Stream;
import ch.beekeeper.stubs.server.State.User;

/**
 * Checks each request's Token header and then runs the matching route while holding a lock on the
 * shared State, so handlers never change it at the same time; a path with no route gives 404. The
 * constructor registers all routes once. Handlers look up records in State, check membership or
 * admin role, change the records, and answer with JSON built for the viewing user. Changes are
 * also pushed through publish, which does nothing while State has no realtime channel. Each user's
 * own channel gets a copy built for that user. Stream channels get a copy without any reader's own
 * flags. Group-chat member changes also go to the XMPP side when it is present.
 */
final class RestApi {
    final State state;
    private final FileStore fileStore;
    final HttpFront.Router router = new HttpFront.Router();

    RestApi(State state, FileStore fileStore) {
        this.state = state;
        this.fileStore = fileStore;
        routes();
    }

    Res handle(Req req, String path) throws Exception {
        String auth = req.header("authorization");
        if (auth == null || !auth.startsWith("Token ")) return Res.error(401, "Authentication credentials were not provided.");
        req.user = state.userByToken(auth.substring("Token ".length()).trim());
        if (req.user == null) return Res.error(401, "Invalid token.");
        synchronized (state) {
            Res res = router.dispatch(path, req);
            return res != null ? res : Res.error(404, "Not found.");
        }
    }

    // ================================================================ routes

    private void routes() {
        Router r = new Router(router);
        // config, status, sync, auth, users, devices
        r.get("config/client", q -> Res.json(clientConfig(q.user)));
        r.get("status", q -> Res.json(statusJson(q.user)));
        r.get("sync", this::sync);
        r.post("auth/logout", q -> {
            state.devices.remove(q.q("device_id"));
            state.logout(q.header("authorization").substring(6).trim());
            return Res.json(new JsonObject());
        });
        r.post("auth/token_migration", q -> Res.json(Util.obj("token", q.user.token, "public_id", q.user.publicId,
            "pin_code_hash", q.user.pinCodeHash, "pin_code_hash_salt", q.user.pinCodeHashSalt, "pin_code_invalid_tries", 0)));
        r.post("devices", q -> {
            JsonObject d = Util.parseObject(q.bodyText());
            d.addProperty("user_id", q.user.id);
            state.devices.put(Util.str(d, "id") != null ? Util.str(d, "id") : UUID.randomUUID().toString(), d);
            return Res.json(201, new JsonObject());
        });
        r.get("users/me", q -> Res.json(userJson(q.user)));
        r.put("users/me", this::updateMe);
        r.put("users/me/password", q -> {
            JsonObject b = Util.parseObject(q.bodyText());
            String oldPw = Util.str(b, "old_password", "oldPassword", "current_password");
            String newPw = Util.str(b, "new_password", "newPassword", "password");
            if (oldPw == null || !oldPw.equals(q.user.password)) return Res.error(400, "The current password is wrong.");
            if (newPw == null || newPw.length() < 4) return Res.error(400, "The new password is too short.");
            q.user.password = newPw;
            return Res.json(new JsonObject());
        });
        r.post("users", this::createUser);
        r.post("users/{id}/send_instructions", q -> state.userByIdOrName(q.p("id")) == null ? Res.error(404, "No such user.") : Res.json(new JsonObject()));
        // profiles
        r.get("profiles", this::profiles);
        r.get("profiles/suggest", this::profileSuggestions);
        r.get("profiles/{id}", q -> {
            User u = state.userByIdOrName(q.p("id"));
            if (u == null) return Res.error(404, "No such profile.");
            boolean totals = "true".equalsIgnoreCase(q.q("include_totals"));
            boolean managed = state.manages(q.user, u);
            return Res.json(Util.obj("user", profileJson(u, totals), "self", Util.obj("is_managed_by_me", managed, "managed_by_me", managed)));
        });
        // notifications
        r.get("notifications", this::notifications);
        r.put("notification/{id}/opened", q -> {
            Notification n = state.notifications.get(q.pInt("id"));
            if (n == null || !n.userId.equals(q.user.id)) return Res.error(404, "No such notification.");
            n.opened = true;
            publishStatus(q.user);
            return Res.json(new JsonObject());
        });
        r.post("notifications/opened", q -> {
            for (Notification n : state.notifications.values()) if (n.userId.equals(q.user.id)) n.opened = true;
            publishStatus(q.user);
            return Res.json(new JsonObject());
        });
        r.get("extensions", q -> Res.json(state.navigationExtensions.deepCopy()));
        r.get("artifacts/{id}", q -> {
            JsonObject a = state.artifacts.get(q.p("id"));
            if (a == null) return Res.error(404, "No such artifact.");
            JsonObject out = a.deepCopy();
            JsonObject meta = out.getAsJsonObject("meta_data");
            if (meta != null && Util.str(meta, "url") != null && Util.str(meta, "url").startsWith("/")) {
                meta.addProperty("url", "http://" + state.tenantDomain + Util.str(meta, "url"));
            }
            return Res.json(out);
        });
        // streams and posts
        r.get("streams", q -> {
            JsonArray out = new JsonArray();
            for (Stream s : state.streams.values()) if (canSee(q.user, s)) out.add(streamJson(s, q.user));
            return Res.json(out);
        });
        r.get("streams/{id}", q -> {
            Stream s = state.streams.get(q.pInt("id"));
            if (s == null) return Res.error(404, "No such stream.");
            if (!canSee(q.user, s)) return Res.error(403, "You cannot see this stream.");
            return Res.json(streamJson(s, q.user));
        });
        r.get("streams/{id}/labels/suggest", q -> {
            Stream s = state.streams.get(q.pInt("id"));
            if (s == null) return Res.error(404, "No such stream.");
            String query = q.q("q") == null ? "" : q.q("q").toLowerCase(Locale.ROOT);
            Set<String> labels = new LinkedHashSet<>(s.labels);
            for (Post p : state.posts.values()) if (p.streamId == s.id) labels.addAll(p.labels);
            JsonArray out = new JsonArray();
            for (String l : labels) if (l.toLowerCase(Locale.ROOT).contains(query)) out.add(Util.obj("key", l, "value", l, "type", "label"));
            return Res.json(out);
        });
        r.post("streams/{id}/subscribe", q -> streamSubscription(q, true));
        r.delete("streams/{id}/subscribe", q -> streamSubscription(q, false));
        r.get("streams/{id}/posts", this::posts);
        r.get("streams/{id}/posts/pending", q -> Res.json(new JsonArray()));
        r.post("streams/{id}/posts", this::createPost);
        r.get("posts/{id}", q -> {
            Post p = state.posts.get(q.pInt("id"));
            if (p == null) return Res.error(404, "No such post.");
            if (!canSee(q.user, state.streams.get(p.streamId))) return Res.error(403, "You cannot see this post.");
            return Res.json(postJson(p, q.user));
        });
        r.put("posts/{id}", this::editPost);
        r.delete("posts/{id}", this::deletePost);
        r.post("posts/{id}/report", q -> postFlag(q, p -> p.reporters.add(q.user.id), false));
        r.get("posts/{id}/likes", q -> {
            Post p = state.posts.get(q.pInt("id"));
            if (p == null) return Res.error(404, "No such post.");
            return Res.json(profiles(p.likes));
        });
        r.post("posts/{id}/like", q -> postFlag(q, p -> {
            if (p.likes.add(q.user.id) && !p.userId.equals(q.user.id)) {
                notify(p.userId, q.user, q.user.displayName() + " liked your post \"" + nz(p.title) + "\"", "like", "likes", postUri(p));
            }
        }, true));
        r.delete("posts/{id}/like", q -> postFlag(q, p -> p.likes.remove(q.user.id), true));
        r.post("posts/{id}/subscribe", q -> postFlag(q, p -> p.subscribers.add(q.user.id), false));
        r.delete("posts/{id}/subscribe", q -> postFlag(q, p -> p.subscribers.remove(q.user.id), false));
        r.post("posts/{id}/favorite", q -> postFlag(q, p -> p.favorites.add(q.user.id), false));
        r.delete("posts/{id}/favorite", q -> postFlag(q, p -> p.favorites.remove(q.user.id), false));
        r.post("posts/{id}/pin", q -> adminPostFlag(q, p -> p.sticky = true));
        r.delete("posts/{id}/pin", q -> adminPostFlag(q, p -> p.sticky = false));
        r.post("posts/{id}/lock", q -> adminPostFlag(q, p -> p.locked = true));
        r.delete("posts/{id}/lock", q -> adminPostFlag(q, p -> p.locked = false));
        r.get("posts/{id}/move_destinations", q -> {
            Post p = state.posts.get(q.pInt("id"));
            if (p == null) return Res.error(404, "No such post.");
            JsonArray out = new JsonArray();
            for (Stream s : state.streams.values()) if (s.id != p.streamId && canPost(q.user, s)) out.add(streamJson(s, q.user));
            return Res.json(out);
        });
        r.post("posts/{id}/move", this::movePost);
        r.post("posts/{id}/options/{option}/vote", q -> {
            Post p = state.posts.get(q.pInt("id"));
            if (p == null) return Res.error(404, "No such post.");
            State.PollOption chosen = null;
            for (State.PollOption o : p.options) if (o.id == q.pInt("option")) chosen = o;
            if (chosen == null) return Res.error(404, "No such option.");
            for (State.PollOption o : p.options) o.voters.remove(q.user.id);
            chosen.voters.add(q.user.id);
            touch(p);
            publishPost(p, "update");
            return Res.json(postJson(p, q.user));
        });
        // comments
        r.get("posts/{id}/comments", this::comments);
        r.post("posts/{id}/comments", this::createComment);
        r.get("comments/{id}", q -> {
            Comment c = state.comments.get(q.pInt("id"));
            return c == null ? Res.error(404, "No such comment.") : Res.json(commentJson(c, q.user));
        });
        r.put("comments/{id}", this::editComment);
        r.delete("comments/{id}", this::deleteComment);
        r.post("comments/{id}/report", q -> commentFlag(q, c -> c.reporters.add(q.user.id)));
        r.get("comments/{id}/likes", q -> {
            Comment c = state.comments.get(q.pInt("id"));
            return c == null ? Res.error(404, "No such comment.") : Res.json(profiles(c.likes));
        });
        r.post("comments/{id}/like", q -> commentFlag(q, c -> {
            if (c.likes.add(q.user.id) && !c.userId.equals(q.user.id)) {
                Post p = state.posts.get(c.postId);
                notify(c.userId, q.user, q.user.displayName() + " liked your comment", "like", "likes", p == null ? null : postUri(p));
            }
        }));
        r.delete("comments/{id}/like", q -> commentFlag(q, c -> c.likes.remove(q.user.id)));
        // translations
        r.get("translations/post/{id}", q -> {
            Post p = state.posts.get(q.pInt("id"));
            if (p == null) return Res.error(404, "No such post.");
            String lang = lang(q);
            return Res.json(Util.obj("id", p.id, "title", translate(p.title, lang), "text", translate(p.text, lang), "language", lang,
                "state_id", stateId(p.title, p.text)));
        });
        r.get("translations/comment/{id}", q -> {
            Comment c = state.comments.get(q.pInt("id"));
            if (c == null) return Res.error(404, "No such comment.");
            String lang = lang(q);
            return Res.json(Util.obj("id", c.id, "text", translate(c.text, lang), "language", lang, "state_id", stateId(c.text)));
        });
        r.get("conversations/{cid}/messages/{mid}/translation", q -> {
            Message m = state.messages.get(q.pInt("mid"));
            if (m == null || m.conversationId != q.pInt("cid")) return Res.error(404, "No such message.");
            String lang = lang(q);
            return Res.json(Util.obj("message_id", m.id, "text", translate(m.text, lang), "language", lang));
        });
        // files
        r.get("files/upload_token", q -> {
            String grant = Util.randomToken(16);
            state.uploadGrants.put(grant, q.user.id);
            String usage = q.q("usage_type") == null ? "attachment_file" : q.q("usage_type");
            String mime = q.q("media_type") == null ? "application/octet-stream" : q.q("media_type");
            JsonArray form = new JsonArray();
            form.add(Util.obj("name", "key", "value", "uploads/" + q.user.id + "/" + Util.randomToken(6) + "/${filename}"));
            form.add(Util.obj("name", "Content-Type", "value", mime));
            form.add(Util.obj("name", "x-stand-in-upload", "value", grant));
            form.add(Util.obj("name", "x-stand-in-usage-type", "value", usage));
            return Res.json(Util.obj("upload_url", "http://" + state.tenantDomain + "/_stand-in/upload", "form_data", form));
        });
        r.post("files/media", q -> registerUpload(q, true));
        r.post("files", q -> registerUpload(q, false));
        // conversations (REST chat)
        r.get("conversations", this::conversations);
        r.post("conversations", this::createConversation);
        r.post("conversations/mute", q -> bulk(q, c -> {
            JsonObject b = Util.parseObject(q.bodyText());
            Integer hours = Util.integer(b, "hours");
            c.mutedUntil.put(q.user.id, System.currentTimeMillis() + 3_600_000L * (hours == null ? 1 : hours));
        }));
        r.post("conversations/unmute", q -> bulk(q, c -> c.mutedUntil.remove(q.user.id)));
        r.post("conversations/archive", q -> bulk(q, c -> c.archivedBy.add(q.user.id)));
        r.post("conversations/unarchive", q -> bulk(q, c -> c.archivedBy.remove(q.user.id)));
        r.post("conversations/read", q -> bulk(q, c -> markRead(c, q.user, Integer.MAX_VALUE)));
        r.post("conversations/unread", q -> bulk(q, c -> c.markedUnread.add(q.user.id)));
        r.post("conversations/consent", q -> Res.json(new JsonObject()));
        r.get("conversations/user/{user}", q -> {
            User other = state.userByIdOrName(q.p("user"));
            if (other == null) return Res.error(404, "No such user.");
            Conversation c = state.findOneOnOne(q.user.id, other.id);
            if (c == null) {
                List<String> members = new ArrayList<>();
                members.add(q.user.id);
                members.add(other.id);
                c = state.newConversation(null, "one_on_one", null, members, state.stamp());
                botTurn(c);
            }
            return Res.json(conversationJson(c, q.user, q.qInt("message_count", 0)));
        });
        r.get("conversations/{id}", q -> withConversation(q, c -> Res.json(conversationJson(c, q.user, q.qInt("message_count", 0)))));
        r.get("conversations/{id}/members", q -> withConversation(q, c -> {
            List<String> ids = new ArrayList<>(c.members.keySet());
            JsonArray out = new JsonArray();
            for (String id : State.page(ids, q.qInt("offset", 0), q.qInt("limit", 50))) out.add(memberJson(c, id));
            return Res.json(out);
        }));
        r.post("conversations/{id}/leave", q -> withConversation(q, c -> {
            removeMember(c, q.user.id);
            return Res.json(new JsonObject());
        }));
        r.post("conversations/{id}/members/{user}", q -> withConversation(q, c -> {
            if (!isConvAdmin(c, q.user)) return Res.error(403, "Only admins can add members.");
            User u = state.userByIdOrName(q.p("user"));
            if (u == null) return Res.error(404, "No such user.");
            c.members.putIfAbsent(u.id, "member");
            conversationChanged(c, "update");
            publishToUser(u, "conversation_member", "create", memberJson(c, u.id), null);
            return Res.json(memberJson(c, u.id));
        }));
        r.put("conversations/{id}/members/{user}", q -> withConversation(q, c -> {
            if (!isConvAdmin(c, q.user)) return Res.error(403, "Only admins can change roles.");
            User u = state.userByIdOrName(q.p("user"));
            if (u == null || !c.members.containsKey(u.id)) return Res.error(404, "No such member.");
            JsonObject b = Util.parseObject(q.bodyText());
            String role = Util.str(b, "role");
            Boolean admin = Util.bool(b, "is_admin", "admin", "is_chat_admin");
            c.members.put(u.id, role != null ? role.toLowerCase(Locale.ROOT) : (Boolean.FALSE.equals(admin) ? "member" : "admin"));
            conversationChanged(c, "update");
            return Res.json(memberJson(c, u.id));
        }));
        r.delete("conversations/{id}/members/{user}", q -> withConversation(q, c -> {
            User u = state.userByIdOrName(q.p("user"));
            if (u == null || !c.members.containsKey(u.id)) return Res.error(404, "No such member.");
            if (!u.id.equals(q.user.id) && !isConvAdmin(c, q.user)) return Res.error(403, "Only admins can remove members.");
            removeMember(c, u.id);
            return Res.json(new JsonObject());
        }));
        r.put("conversations/{id}/name", q -> withConversation(q, c -> {
            JsonObject b = Util.parseObject(q.bodyText());
            c.name = Util.str(b, "name");
            conversationChanged(c, "update");
            return Res.json(conversationJson(c, q.user, 0));
        }));
        r.put("conversations/{id}/image", q -> withConversation(q, c -> {
            JsonObject b = Util.parseObject(q.bodyText());
            c.imageId = Util.integer(b, "image_id");
            State.StoredFile f = fileByMediumId(c.imageId);
            c.avatar = f == null ? null : fileStore.fileUrl(f.key);
            conversationChanged(c, "update");
            return Res.json(conversationJson(c, q.user, 0));
        }));
        r.post("conversations/{id}/archive", q -> withConversation(q, c -> {
            c.archivedBy.add(q.user.id);
            publishToUser(q.user, "conversation", "update", conversationJson(c, q.user, 0), null);
            return Res.json(conversationJson(c, q.user, 0));
        }));
        r.post("conversations/{id}/unarchive", q -> withConversation(q, c -> {
            c.archivedBy.remove(q.user.id);
            publishToUser(q.user, "conversation", "update", conversationJson(c, q.user, 0), null);
            return Res.json(conversationJson(c, q.user, 0));
        }));
        // messages (REST chat)
        r.get("conversations/{id}/messages", this::messages);
        r.post("conversations/{id}/messages", this::createMessage);
        r.post("conversations/{id}/messages/read", q -> withConversation(q, c -> {
            markRead(c, q.user, q.qInt("newest_id", Integer.MAX_VALUE));
            return Res.json(new JsonObject());
        }));
        r.delete("conversations/{id}/messages/{mid}", q -> withConversation(q, c -> {
            Message m = state.messages.get(q.pInt("mid"));
            if (m == null || m.conversationId != c.id || m.deleted) return Res.error(404, "No such message.");
            if (!m.userId.equals(q.user.id) && !isConvAdmin(c, q.user)) return Res.error(403, "You cannot delete this message.");
            m.deleted = true;
            JsonObject json = messageJson(m, q.user);
            for (String member : c.members.keySet()) {
                publishToUser(state.users.get(member), "message", "delete", Util.obj("id", m.id, "conversation_id", c.id), null, m.id);
            }
            return Res.json(json);
        }));
        r.get("conversations/{id}/messages/{mid}/info", q -> withConversation(q, c -> {
            Message m = state.messages.get(q.pInt("mid"));
            if (m == null || m.conversationId != c.id) return Res.error(404, "No such message.");
            JsonArray receipts = new JsonArray();
            for (String member : c.members.keySet()) {
                if (member.equals(m.userId)) continue;
                receipts.add(receiptJson(m, member));
            }
            return Res.json(Util.obj("message_id", m.id, "id", m.id, "receipts", receipts));
        }));
        // group chats of the XMPP chat feature (ChatService)
        r.get("chats/groups", q -> {
            JsonArray out = new JsonArray();
            String ids = q.q("ids") == null ? "" : q.q("ids");
            for (String id : ids.split(",")) {
                GroupChat g = state.groupChats.get(id.trim());
                if (g != null && g.members.containsKey(q.user.id)) out.add(groupChatJson(g, q.user));
            }
            return Res.json(Util.obj("chats", out));
        });
        r.post("chats/groups", this::createGroupChat);
        r.put("chats/groups/{id}", q -> withGroup(q, g -> {
            JsonObject b = Util.parseObject(q.bodyText());
            boolean admin = "ADMIN".equals(g.members.get(q.user.id));
            if (!admin) return Res.error(403, "Only admins can edit the group chat.");
            if (b.has("title") && !b.get("title").isJsonNull()) g.title = b.get("title").getAsString();
            if (b.has("description")) g.description = b.get("description").isJsonNull() ? null : b.get("description").getAsString();
            if (b.has("avatar")) g.avatar = b.get("avatar").isJsonNull() ? null : b.get("avatar").getAsString();
            return Res.json(groupChatJson(g, q.user));
        }));
        r.get("chats/groups/{id}/members", q -> withGroup(q, g -> {
            JsonArray out = new JsonArray();
            for (String uid : g.members.keySet()) out.add(groupMemberJson(g, uid, q.user));
            return Res.json(Util.obj("members", out));
        }));
        r.post("chats/groups/{id}/members", q -> withGroup(q, g -> {
            if (!"ADMIN".equals(g.members.get(q.user.id))) return Res.error(403, "Only admins can add members.");
            JsonObject b = Util.parseObject(q.bodyText());
            User u = state.userByIdOrName(Util.str(b, "user_id"));
            if (u == null) return Res.error(404, "No such user.");
            if (g.members.containsKey(u.id)) return Res.error(409, "Already a member.");
            String role = "ADMIN".equals(Util.str(b, "role")) ? "ADMIN" : "MEMBER";
            g.members.put(u.id, role);
            state.inboxEntry(u.id, State.groupKey(g.id));
            if (state.xmpp != null) state.xmpp.affiliationChanged(g, u.id, role);
            return Res.json(groupMemberJson(g, u.id, q.user));
        }));
        r.put("chats/groups/{id}/members/{user}", q -> withGroup(q, g -> {
            if (!"ADMIN".equals(g.members.get(q.user.id))) return Res.error(403, "Only admins can change roles.");
            User u = state.userByIdOrName(q.p("user"));
            if (u == null || !g.members.containsKey(u.id)) return Res.error(404, "No such member.");
            String role = "ADMIN".equals(Util.str(Util.parseObject(q.bodyText()), "role")) ? "ADMIN" : "MEMBER";
            g.members.put(u.id, role);
            if (state.xmpp != null) state.xmpp.affiliationChanged(g, u.id, role);
            return Res.json(groupMemberJson(g, u.id, q.user));
        }));
        r.delete("chats/groups/{id}/members/{user}", q -> withGroup(q, g -> {
            User u = state.userByIdOrName(q.p("user"));
            if (u == null || !g.members.containsKey(u.id)) return Res.error(404, "No such member.");
            if (!u.id.equals(q.user.id) && !"ADMIN".equals(g.members.get(q.user.id))) return Res.error(403, "Only admins can remove members.");
            g.members.remove(u.id);
            if (!g.members.isEmpty() && !g.members.containsValue("ADMIN")) g.members.put(g.members.keySet().iterator().next(), "ADMIN");
            if (state.xmpp != null) state.xmpp.affiliationChanged(g, u.id, null);
            return Res.json(new JsonObject());
        }));
    }

    /** Route helpers with short names. */
    private static final class Router {
        final HttpFront.Router r;

        Router(HttpFront.Router r) {
            this.r = r;
        }

        void get(String p, HttpFront.Handler h) { r.add("GET", p, h); }
        void post(String p, HttpFront.Handler h) { r.add("POST", p, h); }
        void put(String p, HttpFront.Handler h) { r.add("PUT", p, h); }
        void delete(String p, HttpFront.Handler h) { r.add("DELETE", p, h); }
    }

    interface PostChange { void apply(Post p); }
    interface CommentChange { void apply(Comment c); }
    interface ConvChange { void apply(Conversation c); }
    interface ConvAction { Res apply(Conversation c) throws Exception; }
    interface GroupAction { Res apply(GroupChat g) throws Exception; }

    // ================================================================ config / users / profiles

    JsonObject clientConfig(User u) {
        JsonObject xmpp = Util.obj(
            "channels", Util.obj("tcp", Util.obj("host", state.xmppHost, "port", state.xmppPort)),
            "credentials", Util.obj("xmpp_domain", state.xmppDomain, "username", u.id, "secret", u.xmppSecret),
            "jid_pattern", "{{user.id}}@" + state.xmppDomain,
            "muclight_jid_pattern", "{{chat.id}}@" + state.mucDomain());
        return Util.obj(
            "user", userJson(u),
            "enc_channel", Util.obj("channel", u.channel, "key", u.channelKey),
            "xmpp", xmpp,
            "tenant", state.tenantConfig.deepCopy());
    }

    JsonObject userJson(User u) {
        return Util.obj(
            "id", u.id, "username", u.username, "email", u.email, "mobile", u.mobile,
            "name", u.displayName(), "display_name", u.displayName(), "display_name_short", u.firstName,
            "first_name", u.firstName, "last_name", u.lastName, "firstname", u.firstName, "lastname", u.lastName,
            "position", u.position, "avatar", abs(u.avatar), "role", u.role, "is_admin", u.isAdmin(),
            "language", "en", "locale", "en", "custom_fields", new JsonArray(),
            "created", Util.iso(u.created), "first_login", Util.iso(u.created),
            "last_login", Util.iso(u.lastLogin == 0 ? System.currentTimeMillis() : u.lastLogin));
    }

    JsonObject profileJson(User u, boolean totals) {
        JsonObject o = Util.obj(
            "id", u.id, "user_id", u.id, "username", u.username,
            "display_name", u.displayName(), "display_name_extension", u.position, "display_name_short", u.firstName,
            "name", u.displayName(), "firstname", u.firstName, "lastname", u.lastName, "first_name", u.firstName, "last_name", u.lastName,
            "avatar", abs(u.avatar), "avatar_versions", avatarVersions(u), "email", u.email, "mobile", u.mobile, "phone_number", u.mobile,
            "is_bot", u.bot, "bot", u.bot, "url", "/profiles/" + u.username, "profile_url", "/profiles/" + u.username,
            "custom_fields", new JsonArray());
        if (totals) {
            int p = 0, c = 0, l = 0;
            for (Post post : state.posts.values()) if (post.userId.equals(u.id)) { p++; l += post.likes.size(); }
            for (Comment com : state.comments.values()) if (com.userId.equals(u.id)) { c++; l += com.likes.size(); }
            o.addProperty("total_posts", p);
            o.addProperty("total_comments", c);
            o.addProperty("total_likes", l);
        }
        return o;
    }

    /** Profile.avatar_versions is one Medium object with its versions. */
    private JsonObject avatarVersions(User u) {
        String url = abs(u.avatar);
        JsonArray versions = new JsonArray();
        for (int size : new int[]{64, 256}) versions.add(Util.obj("name", size + "x" + size, "url", url, "width", size, "height", size));
        return Util.obj("id", 0, "url", url, "media_type", "image/png", "usage_type", "avatar", "width", 256, "height", 256,
            "status", "ready", "versions", versions);
    }

    private JsonArray profiles(Set<String> userIds) {
        JsonArray out = new JsonArray();
        for (String id : userIds) {
            User u = state.users.get(id);
            if (u != null) out.add(profileJson(u, false));
        }
        return out;
    }

    private Res profiles(Req q) {
        List<User> list = new ArrayList<>();
        String ids = q.q("user_ids");
        if (ids != null) {
            for (String id : ids.split(",")) {
                User u = state.userByIdOrName(id.trim());
                if (u != null) list.add(u);
            }
        } else {
            String query = q.q("q") == null ? "" : q.q("q").toLowerCase(Locale.ROOT);
            boolean bots = "true".equalsIgnoreCase(q.q("include_bots"));
            for (User u : state.users.values()) {
                if ((!u.bot || bots) && (query.isEmpty() || u.displayName().toLowerCase(Locale.ROOT).contains(query) || u.username.contains(query))) list.add(u);
            }
            list.sort(Comparator.comparing(User::displayName));
        }
        JsonArray out = new JsonArray();
        for (User u : State.page(list, q.qInt("offset", 0), q.qInt("limit", 50))) out.add(profileJson(u, false));
        return Res.json(out);
    }

    private Res profileSuggestions(Req q) {
        String query = q.q("q") == null ? "" : q.q("q").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (User u : state.users.values()) {
            if (u.displayName().toLowerCase(Locale.ROOT).contains(query) || u.username.contains(query)) {
                out.add(Util.obj("key", u.username, "value", u.displayName(), "extension", u.position, "avatar", abs(u.avatar),
                    "url", "/profiles/" + u.username, "type", "profile"));
            }
        }
        return Res.json(out);
    }

    private Res updateMe(Req q) {
        JsonObject b = Util.parseObject(q.bodyText());
        User u = q.user;
        String v;
        if ((v = Util.str(b, "first_name", "firstname")) != null) u.firstName = v;
        if ((v = Util.str(b, "last_name", "lastname")) != null) u.lastName = v;
        if ((v = Util.str(b, "email")) != null) u.email = v;
        if ((v = Util.str(b, "mobile")) != null) u.mobile = v;
        if ((v = Util.str(b, "position", "display_name_extension")) != null) u.position = v;
        if ((v = Util.str(b, "avatar")) != null) u.avatar = v;
        if (b.has("pin_code_hash")) u.pinCodeHash = Util.str(b, "pin_code_hash");
        if (b.has("pin_code_hash_salt")) u.pinCodeHashSalt = Util.str(b, "pin_code_hash_salt");
        return Res.json(userJson(u));
    }

    private Res createUser(Req q) {
        if (!q.user.isAdmin()) return Res.error(403, "Only admins can invite users.");
        JsonObject b = Util.parseObject(q.bodyText());
        String username = Util.str(b, "username");
        String email = Util.str(b, "email");
        if (username == null) username = email != null ? email.replaceAll("@.*", "") : "user" + state.newId();
        if (state.userByIdOrName(username) != null) return Res.error(409, "The username is taken.");
        User u = new User();
        u.id = "u-" + username.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        u.username = username;
        u.password = Util.randomToken(6);
        u.token = Util.randomToken(20);
        u.publicId = "tpi-" + username;
        u.firstName = Util.str(b, "first_name", "firstname") == null ? username : Util.str(b, "first_name", "firstname");
        u.lastName = Util.str(b, "last_name", "lastname") == null ? "" : Util.str(b, "last_name", "lastname");
        // the invite form sends the names as custom fields (key "firstname" / "lastname", value)
        if (b.has("custom_fields") && b.get("custom_fields").isJsonArray()) for (JsonElement f : b.getAsJsonArray("custom_fields")) {
            String key = Util.str(f.getAsJsonObject(), "key"), value = Util.str(f.getAsJsonObject(), "value");
            if (value != null && !value.isEmpty() && "firstname".equals(key)) u.firstName = value;
            if (value != null && !value.isEmpty() && "lastname".equals(key)) u.lastName = value;
        }
        u.email = email;
        u.mobile = Util.str(b, "mobile");
        u.role = "member";
        u.avatar = "/_stand-in/avatars/" + username + ".png";
        u.xmppSecret = "xmpp-" + username + "-secret";
        u.channel = "updates-" + u.id;
        u.channelKey = Util.channelKey(state.tenantDomain + "/user/" + u.id);
        u.created = System.currentTimeMillis();
        state.users.put(u.id, u);
        state.tokens.put(u.token, u.id);
        return Res.json(201, userJson(u));
    }

    // ================================================================ status / notifications / sync

    JsonObject statusJson(User u) {
        int notifications = 0;
        for (Notification n : state.notifications.values()) if (n.userId.equals(u.id) && !n.opened) notifications++;
        int unread = 0;
        for (Conversation c : state.conversations.values()) {
            if (c.members.containsKey(u.id) && (state.unreadCount(c, u.id) > 0 || c.markedUnread.contains(u.id))) unread++;
        }
        return Util.obj("notifications", notifications, "unread_messages", unread,
            "announcement", JsonNull.INSTANCE, "update", JsonNull.INSTANCE);
    }

    JsonObject notificationJson(Notification n) {
        User actor = n.actorId == null ? null : state.users.get(n.actorId);
        return Util.obj("id", n.id, "text", n.text, "notification_type", n.type, "category", n.category,
            "uri", n.uri, "opened", n.opened, "in_app", true, "created", Util.iso(n.created),
            "avatar", actor == null ? null : abs(actor.avatar), "profile", actor == null ? null : actor.username);
    }

    private List<Notification> notificationsOf(User u) {
        List<Notification> list = new ArrayList<>();
        for (Notification n : state.notifications.values()) if (n.userId.equals(u.id)) list.add(n);
        list.sort((a, b) -> Long.compare(b.created, a.created));
        return list;
    }

    private Res notifications(Req q) {
        Long before = Util.parseDate(q.q("before"));
        int limit = q.qInt("limit", 20);
        JsonArray out = new JsonArray();
        for (Notification n : notificationsOf(q.user)) {
            if (before != null && n.created >= before) continue;
            if (out.size() >= limit) break;
            out.add(notificationJson(n));
        }
        return Res.json(out);
    }

    /** Creates a notification for a user and pushes the new notification count. */
    void notify(String userId, User actor, String text, String type, String category, String uri) {
        Notification n = new Notification();
        n.id = state.newId();
        n.userId = userId;
        n.actorId = actor == null ? null : actor.id;
        n.text = text;
        n.type = type;
        n.category = category;
        n.uri = uri;
        n.created = state.stamp();
        state.notifications.put(n.id, n);
        User target = state.users.get(userId);
        if (target != null) publishStatus(target);
    }

    private Res sync(Req q) {
        Long since = Util.parseDate(q.q("synced_at"));
        long from = since == null ? 0 : since;
        JsonArray posts = new JsonArray(), comments = new JsonArray(), notifications = new JsonArray(), conversations = new JsonArray();
        for (Post p : state.posts.values()) {
            if (p.modified >= from && canSee(q.user, state.streams.get(p.streamId)) && (since != null || posts.size() < 50)) posts.add(postJson(p, q.user));
        }
        for (Comment c : state.comments.values()) {
            Post p = state.posts.get(c.postId);
            if (c.modified >= from && p != null && canSee(q.user, state.streams.get(p.streamId)) && (since != null || comments.size() < 100)) comments.add(commentJson(c, q.user));
        }
        for (Notification n : notificationsOf(q.user)) if (n.created >= from && notifications.size() < 50) notifications.add(notificationJson(n));
        for (Conversation c : state.conversations.values()) {
            if (c.members.containsKey(q.user.id) && c.modified >= from) conversations.add(conversationJson(c, q.user, 0));
        }
        return Res.json(Util.obj("synced_at", Util.iso(System.currentTimeMillis()), "posts", posts, "comments", comments,
            "notifications", notifications, "conversations", conversations));
    }

    // ================================================================ streams / posts / comments

    boolean canSee(User u, Stream s) {
        return s != null && (s.subscribers.contains(u.id) || u.isAdmin() || !s.readOnly);
    }

    boolean canPost(User u, Stream s) {
        return s != null && (!s.readOnly || u.isAdmin());
    }

    JsonObject streamJson(Stream s, User viewer) {
        int unread = 0, count = 0;
        for (Post p : state.posts.values()) if (p.streamId == s.id) count++;
        JsonObject channel = Util.obj("channel", s.channel, "key", s.channelKey);
        return Util.obj("id", s.id, "name", s.name, "description", s.description == null ? "" : s.description, "color", s.color, "avatar", s.avatar,
            "read_only", s.readOnly, "labels", s.labels, "highlighted_labels", new JsonArray(), "post_count", count,
            "enc_channel", channel, "channel", channel,
            "subscribed", viewer != null && s.subscribers.contains(viewer.id),
            "self", Util.obj("subscribed", viewer != null && s.subscribers.contains(viewer.id), "unread", unread,
                "can_post", viewer != null && canPost(viewer, s), "is_admin", viewer != null && viewer.isAdmin(),
                "is_moderator", viewer != null && viewer.isAdmin()),
            "created", Util.iso(s.created), "url", "/streams/" + s.id);
    }

    private Res streamSubscription(Req q, boolean subscribe) {
        Stream s = state.streams.get(q.pInt("id"));
        if (s == null) return Res.error(404, "No such stream.");
        if (subscribe) s.subscribers.add(q.user.id); else s.subscribers.remove(q.user.id);
        publishToUser(q.user, "stream", "update", streamJson(s, q.user), null);
        return Res.json(streamJson(s, q.user));
    }

    String postUri(Post p) {
        return "/streams/" + p.streamId + "/posts/" + p.id;
    }

    JsonObject postJson(Post p, User viewer) {
        User author = state.users.get(p.userId);
        int commentCount = 0;
        for (Comment c : state.comments.values()) if (c.postId == p.id) commentCount++;
        JsonArray options = new JsonArray();
        for (State.PollOption o : p.options) {
            options.add(Util.obj("id", o.id, "text", o.text, "vote_count", o.voters.size(),
                "voted_by_user", viewer != null && o.voters.contains(viewer.id)));
        }
        String vid = viewer == null ? "" : viewer.id;
        int votes = 0;
        boolean voted = false;
        for (State.PollOption o : p.options) {
            votes += o.voters.size();
            voted |= viewer != null && o.voters.contains(viewer.id);
        }
        return Util.obj("id", p.id, "streamid", p.streamId, "stream_id", p.streamId, "user_id", p.userId,
            "username", author == null ? null : author.username,
            "display_name", author == null ? null : author.displayName(),
            "display_name_extension", author == null ? null : author.position,
            "name", author == null ? null : author.displayName(),
            "avatar", author == null ? null : abs(author.avatar),
            "title", p.title, "text", p.text, "labels", p.labels, "uuid", p.uuid, "status", p.status,
            "created", Util.iso(p.created), "modified", Util.iso(p.modified), "edited", p.edited == null ? null : Util.iso(p.edited),
            "sticky", p.sticky, "locked", p.locked, "is_sticky", p.sticky, "is_locked", p.locked,
            "like_count", p.likes.size(), "comment_count", commentCount,
            "liked_by_user", p.likes.contains(vid), "subscribed_by_user", p.subscribers.contains(vid),
            "favorite", p.favorites.contains(vid), "reported_by_user", p.reporters.contains(vid),
            "reportable", !p.userId.equals(vid), "posted_by_user", p.userId.equals(vid),
            "options", options, "voted", voted, "vote_count", votes,
            "media", p.media.deepCopy(), "files", p.files.deepCopy(), "links", new JsonArray(),
            "mention_details", new JsonObject(), "scheduled_at", JsonNull.INSTANCE,
            "language_information", languageInformation(p.title, p.text), "state_id", stateId(p.title, p.text),
            "url", postUri(p));
    }

    private Res posts(Req q) {
        Stream s = state.streams.get(q.pInt("id"));
        if (s == null) return Res.error(404, "No such stream.");
        if (!canSee(q.user, s)) return Res.error(403, "You cannot see this stream.");
        String label = q.q("label");
        Long before = Util.parseDate(q.q("before"));
        Integer beforeId = null;
        if (q.q("before") != null && q.q("before").matches("\\d{1,9}")) {
            beforeId = Integer.parseInt(q.q("before"));
            before = null;
        }
        Long after = Util.parseDate(q.q("after"));
        List<Post> list = new ArrayList<>();
        for (Post p : state.posts.values()) {
            if (p.streamId != s.id) continue;
            if (label != null && !label.isEmpty() && !p.labels.contains(label)) continue;
            if (before != null && p.created >= before) continue;
            if (beforeId != null && p.id >= beforeId) continue;
            if (after != null && p.created <= after) continue;
            list.add(p);
        }
        list.sort((a, b) -> Long.compare(b.created, a.created));
        JsonArray out = new JsonArray();
        for (Post p : State.page(list, q.qInt("offset", 0), q.qInt("limit", 20))) out.add(postJson(p, q.user));
        return Res.json(out);
    }

    private Res createPost(Req q) {
        Stream s = state.streams.get(q.pInt("id"));
        if (s == null) return Res.error(404, "No such stream.");
        if (!canPost(q.user, s)) return Res.error(403, "You cannot post in this stream.");
        JsonObject b = Util.parseObject(q.bodyText());
        Post p = new Post();
        p.id = state.newId();
        p.streamId = s.id;
        p.userId = q.user.id;
        applyPostBody(p, b);
        p.uuid = Util.str(b, "uuid");
        if (b.has("options") && b.get("options").isJsonArray()) {
            for (JsonElement o : b.getAsJsonArray("options")) {
                State.PollOption opt = new State.PollOption();
                opt.id = state.newId();
                opt.text = o.isJsonObject() ? Util.str(o.getAsJsonObject(), "text") : o.getAsString();
                p.options.add(opt);
            }
        }
        p.created = state.stamp();
        p.modified = p.created;
        p.subscribers.add(q.user.id);
        state.posts.put(p.id, p);
        publishPost(p, "create");
        return Res.json(201, postJson(p, q.user));
    }

    private void applyPostBody(Post p, JsonObject b) {
        if (b.has("title")) p.title = Util.str(b, "title");
        if (b.has("text")) p.text = Util.str(b, "text");
        if (b.has("labels") && b.get("labels").isJsonArray()) {
            p.labels.clear();
            for (JsonElement l : b.getAsJsonArray("labels")) p.labels.add(l.getAsString());
        }
        if (b.has("media") && b.get("media").isJsonArray()) p.media = resolveMedia(b.getAsJsonArray("media"));
        if (b.has("files") && b.get("files").isJsonArray()) p.files = resolveFiles(b.getAsJsonArray("files"));
    }

    private Res editPost(Req q) {
        Post p = state.posts.get(q.pInt("id"));
        if (p == null) return Res.error(404, "No such post.");
        if (!p.userId.equals(q.user.id) && !q.user.isAdmin()) return Res.error(403, "You cannot edit this post.");
        applyPostBody(p, Util.parseObject(q.bodyText()));
        p.edited = state.stamp();
        touch(p);
        publishPost(p, "update");
        return Res.json(postJson(p, q.user));
    }

    private Res deletePost(Req q) {
        Post p = state.posts.get(q.pInt("id"));
        if (p == null) return Res.error(404, "No such post.");
        if (!p.userId.equals(q.user.id) && !q.user.isAdmin()) return Res.error(403, "You cannot delete this post.");
        state.posts.remove(p.id);
        state.comments.values().removeIf(c -> c.postId == p.id);
        Stream s = state.streams.get(p.streamId);
        if (s != null) publish(s.channel, s.channelKey, "post", "delete", Util.obj("id", p.id, "stream_id", p.streamId), null, p.id);
        return Res.empty(204);
    }

    private Res movePost(Req q) {
        Post p = state.posts.get(q.pInt("id"));
        if (p == null) return Res.error(404, "No such post.");
        Stream target = state.streams.get(q.qInt("stream_id", -1));
        if (target == null) return Res.error(404, "No such stream.");
        if (!canPost(q.user, target) || (!p.userId.equals(q.user.id) && !q.user.isAdmin())) return Res.error(403, "You cannot move this post.");
        Stream old = state.streams.get(p.streamId);
        p.streamId = target.id;
        touch(p);
        if (old != null) publish(old.channel, old.channelKey, "post", "delete", Util.obj("id", p.id, "stream_id", old.id), null, p.id);
        publishPost(p, "create");
        return Res.json(postJson(p, q.user));
    }

    private Res postFlag(Req q, PostChange change, boolean publish) {
        Post p = state.posts.get(q.pInt("id"));
        if (p == null) return Res.error(404, "No such post.");
        change.apply(p);
        if (publish) {
            touch(p);
            publishPost(p, "update");
        }
        return Res.json(postJson(p, q.user));
    }

    private Res adminPostFlag(Req q, PostChange change) {
        Post p = state.posts.get(q.pInt("id"));
        if (p == null) return Res.error(404, "No such post.");
        if (!q.user.isAdmin()) return Res.error(403, "Only admins can do this.");
        change.apply(p);
        touch(p);
        publishPost(p, "update");
        return Res.json(postJson(p, q.user));
    }

    private void touch(Post p) {
        p.modified = state.stamp();
    }

    void publishPost(Post p, String action) {
        Stream s = state.streams.get(p.streamId);
        // Sent to every reader: the reader's own fields are left out, so each app keeps what it has for them.
        JsonObject data = postJson(p, null);
        for (String own : List.of("liked_by_user", "subscribed_by_user", "favorite", "reported_by_user", "reportable", "posted_by_user", "voted")) data.remove(own);
        for (JsonElement o : data.getAsJsonArray("options")) o.getAsJsonObject().remove("voted_by_user");
        if (s != null) publish(s.channel, s.channelKey, "post", action, data, null, null);
    }

    JsonObject commentJson(Comment c, User viewer) {
        User author = state.users.get(c.userId);
        String vid = viewer == null ? "" : viewer.id;
        return Util.obj("id", c.id, "postid", c.postId, "post_id", c.postId, "user_id", c.userId, "text", c.text, "uuid", c.uuid,
            "username", author == null ? null : author.username,
            "display_name", author == null ? null : author.displayName(),
            "display_name_extension", author == null ? null : author.position,
            "name", author == null ? null : author.displayName(),
            "avatar", author == null ? null : abs(author.avatar),
            "created", Util.iso(c.created), "edited", c.edited == null ? null : Util.iso(c.edited),
            "like_count", c.likes.size(), "liked_by_user", c.likes.contains(vid),
            "reportable", !c.userId.equals(vid), "reported_by_user", c.reporters.contains(vid),
            "posted_by_user", c.userId.equals(vid), "mention_details", new JsonObject(),
            "language_information", languageInformation(c.text), "state_id", stateId(c.text));
    }

    private Res comments(Req q) {
        Post p = state.posts.get(q.pInt("id"));
        if (p == null) return Res.error(404, "No such post.");
        Long before = Util.parseDate(q.q("before"));
        Integer beforeId = null;
        if (q.q("before") != null && q.q("before").matches("\\d{1,9}")) {
            beforeId = Integer.parseInt(q.q("before"));
            before = null;
        }
        List<Comment> list = new ArrayList<>();
        for (Comment c : state.comments.values()) {
            if (c.postId != p.id) continue;
            if (before != null && c.created >= before) continue;
            if (beforeId != null && c.id >= beforeId) continue;
            list.add(c);
        }
        // the newest page, oldest first
        list.sort(Comparator.comparingLong(c -> c.created));
        int limit = q.qInt("limit", 20);
        List<Comment> page = list.subList(Math.max(0, list.size() - limit), list.size());
        JsonArray out = new JsonArray();
        for (Comment c : page) out.add(commentJson(c, q.user));
        return Res.json(out);
    }

    private Res createComment(Req q) {
        Post p = state.posts.get(q.pInt("id"));
        if (p == null) return Res.error(404, "No such post.");
        if (p.locked && !q.user.isAdmin()) return Res.error(403, "The post is locked.");
        JsonObject b = Util.parseObject(q.bodyText());
        Comment c = new Comment();
        c.id = state.newId();
        c.postId = p.id;
        c.userId = q.user.id;
        c.text = Util.str(b, "text");
        c.uuid = Util.str(b, "uuid");
        c.created = state.stamp();
        c.modified = c.created;
        state.comments.put(c.id, c);
        touch(p);
        Set<String> notifyIds = new LinkedHashSet<>(p.subscribers);
        notifyIds.add(p.userId);
        notifyIds.remove(q.user.id);
        for (String uid : notifyIds) {
            String text = uid.equals(p.userId)
                ? q.user.displayName() + " commented on your post \"" + nz(p.title) + "\""
                : q.user.displayName() + " commented on \"" + nz(p.title) + "\"";
            notify(uid, q.user, text, "comment", "comments", postUri(p));
        }
        p.subscribers.add(q.user.id);
        publishComment(c, p, "create");
        publishPost(p, "update");
        return Res.json(201, commentJson(c, q.user));
    }

    private Res editComment(Req q) {
        Comment c = state.comments.get(q.pInt("id"));
        if (c == null) return Res.error(404, "No such comment.");
        if (!c.userId.equals(q.user.id) && !q.user.isAdmin()) return Res.error(403, "You cannot edit this comment.");
        JsonObject b = Util.parseObject(q.bodyText());
        if (b.has("text")) c.text = Util.str(b, "text");
        c.edited = state.stamp();
        c.modified = c.edited;
        Post p = state.posts.get(c.postId);
        if (p != null) publishComment(c, p, "update");
        return Res.json(commentJson(c, q.user));
    }

    private Res deleteComment(Req q) {
        Comment c = state.comments.get(q.pInt("id"));
        if (c == null) return Res.error(404, "No such comment.");
        if (!c.userId.equals(q.user.id) && !q.user.isAdmin()) return Res.error(403, "You cannot delete this comment.");
        state.comments.remove(c.id);
        Post p = state.posts.get(c.postId);
        if (p != null) {
            Stream s = state.streams.get(p.streamId);
            if (s != null) publish(s.channel, s.channelKey, "comment", "delete", Util.obj("id", c.id, "post_id", p.id), null, c.id);
            touch(p);
            publishPost(p, "update");
        }
        return Res.empty(204);
    }

    private Res commentFlag(Req q, CommentChange change) {
        Comment c = state.comments.get(q.pInt("id"));
        if (c == null) return Res.error(404, "No such comment.");
        change.apply(c);
        c.modified = state.stamp();
        Post p = state.posts.get(c.postId);
        if (p != null) publishComment(c, p, "update");
        return Res.json(commentJson(c, q.user));
    }

    void publishComment(Comment c, Post p, String action) {
        Stream s = state.streams.get(p.streamId);
        // Sent to every reader: the reader's own fields are left out, so each app keeps what it has for them.
        JsonObject data = commentJson(c, null);
        for (String own : List.of("liked_by_user", "reportable", "reported_by_user", "posted_by_user")) data.remove(own);
        if (s != null) publish(s.channel, s.channelKey, "comment", action, data, null, null);
    }

    // ================================================================ files

    private Res registerUpload(Req q, boolean medium) {
        JsonObject b = Util.parseObject(q.bodyText());
        String key = Util.str(b, "key");
        State.StoredFile f = key == null ? null : state.files.get(key);
        if (f == null) return Res.error(404, "No uploaded file with that key.");
        String usage = q.q("usage_type") != null ? q.q("usage_type") : f.usageType;
        f.usageType = usage;
        if (Util.str(b, "media_type") != null) f.mimeType = Util.str(b, "media_type");
        if (b.has("duration") && !b.get("duration").isJsonNull()) f.duration = b.get("duration").getAsLong();
        if (medium) {
            if (f.mediumId == null) f.mediumId = state.newId();
            return Res.json(201, mediumJson(f));
        }
        if (f.fileId == null) f.fileId = state.newId();
        return Res.json(201, fileJson(f));
    }

    JsonObject mediumJson(State.StoredFile f) {
        String url = fileStore.fileUrl(f.key);
        int w = f.width == null ? 640 : f.width, h = f.height == null ? 480 : f.height;
        JsonArray versions = new JsonArray();
        versions.add(Util.obj("width", w, "height", h, "url", url, "name", "original"));
        return Util.obj("id", f.mediumId, "url", url, "thumbnail_url", url, "media_type", f.mimeType,
            "usage_type", f.usageType, "width", w, "height", h, "duration", f.duration, "status", "ready", "versions", versions);
    }

    JsonObject fileJson(State.StoredFile f) {
        return Util.obj("id", f.fileId, "url", fileStore.fileUrl(f.key), "name", f.name, "size", f.data.length,
            "media_type", f.mimeType, "usage_type", f.usageType);
    }

    State.StoredFile fileByMediumId(Integer id) {
        if (id == null) return null;
        for (State.StoredFile f : state.files.values()) if (id.equals(f.mediumId) || id.equals(f.fileId)) return f;
        return null;
    }

    /** Media sent by the app may be just {id}; the stored medium is put in their place. */
    private JsonArray resolveMedia(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (!e.isJsonObject()) continue;
            State.StoredFile f = fileByMediumId(Util.integer(e.getAsJsonObject(), "id"));
            out.add(f != null && f.mediumId != null ? mediumJson(f) : e);
        }
        return out;
    }

    private JsonArray resolveFiles(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (!e.isJsonObject()) continue;
            State.StoredFile f = fileByMediumId(Util.integer(e.getAsJsonObject(), "id"));
            out.add(f != null && f.fileId != null ? fileJson(f) : e);
        }
        return out;
    }

    // ================================================================ conversations / messages (REST chat)

    private Res withConversation(Req q, ConvAction action) throws Exception {
        Conversation c = state.conversations.get(q.pInt("id"));
        if (c == null) return Res.error(404, "No such conversation.");
        if (!c.members.containsKey(q.user.id)) return Res.error(403, "You are not a member of this conversation.");
        return action.apply(c);
    }

    private boolean isConvAdmin(Conversation c, User u) {
        return "admin".equals(c.members.get(u.id));
    }

    JsonObject conversationJson(Conversation c, User viewer, int messageCount) {
        String vid = viewer.id;
        String peerId = null;
        if ("one_on_one".equals(c.type)) for (String m : c.members.keySet()) if (!m.equals(vid)) peerId = m;
        User peer = peerId == null ? null : state.users.get(peerId);
        String name = c.name;
        if (name == null || name.isEmpty()) {
            if (peer != null) name = peer.displayName();
            else {
                List<String> names = new ArrayList<>();
                for (String m : c.members.keySet()) if (!m.equals(vid) && state.users.get(m) != null) names.add(state.users.get(m).firstName);
                name = String.join(", ", names);
            }
        }
        Long muted = c.mutedUntil.get(vid);
        boolean isMuted = muted != null && muted > System.currentTimeMillis();
        boolean archived = c.archivedBy.contains(vid);
        int unread = state.unreadCount(c, vid);
        Message last = state.lastMessage(c.id);
        JsonArray msgs = new JsonArray();
        if (messageCount > 0) {
            List<Message> all = state.messagesOf(c.id);
            for (Message m : all.subList(Math.max(0, all.size() - messageCount), all.size())) msgs.add(messageJson(m, viewer));
        }
        JsonObject typing = Util.obj("channel", c.typingChannel, "key", c.typingKey);
        return Util.obj("id", c.id, "conversation_type", c.type, "name", name,
            "avatar", c.avatar != null ? c.avatar : (peer != null ? abs(peer.avatar) : null),
            "subtitle", peer != null ? peer.position : c.members.size() + " members",
            "user_id", peerId, "profile", peer == null ? null : peer.username,
            "folder", archived ? "archive" : "inbox", "archived", archived, "is_archived", archived,
            "muted", isMuted, "is_muted", isMuted, "muted_until", isMuted ? Util.iso(muted) : null,
            "unread", unread > 0 || c.markedUnread.contains(vid), "unread_count", unread,
            "admin", isConvAdmin(c, viewer), "is_admin", isConvAdmin(c, viewer), "member_count", c.members.size(),
            "in_inbox", true, "created", Util.iso(c.created), "modified", Util.iso(c.modified),
            "last_message", last == null ? null : messageJson(last, viewer),
            "messages", msgs,
            "features", Util.obj("typing_notifications", Util.obj("enabled", true, "typing_notifications_channel", typing),
                "message_receipts", Util.obj("enabled", true)),
            "url", "/conversations/" + c.id);
    }

    JsonObject memberJson(Conversation c, String userId) {
        User u = state.users.get(userId);
        String role = c.members.getOrDefault(userId, "member");
        return Util.obj("key", c.id + ":" + userId, "conversationId", c.id, "conversation_id", c.id, "user_id", userId, "role", role,
            "displayName", u == null ? "" : u.displayName(), "display_name", u == null ? "" : u.displayName(),
            "user", Util.obj("id", userId, "display_name", u == null ? "" : u.displayName(), "username", u == null ? null : u.username,
                "display_name_extension", u == null ? null : u.position, "avatar", u == null ? null : abs(u.avatar)));
    }

    JsonObject messageJson(Message m, User viewer) {
        User author = state.users.get(m.userId);
        Conversation c = state.conversations.get(m.conversationId);
        String receipt = "sent";
        if (c != null && viewer != null && m.userId.equals(viewer.id)) {
            int others = c.members.size() - 1, read = 0;
            for (String member : c.members.keySet()) {
                if (!member.equals(m.userId) && c.lastReadId.getOrDefault(member, 0) >= m.id) read++;
            }
            receipt = read == 0 ? "sent" : (read >= others ? (others > 1 ? "fully_read" : "read") : "partially_read");
        }
        Message prev = null;
        for (Message x : state.messagesOf(m.conversationId)) if (x.id < m.id) prev = x;
        return Util.obj("id", m.id, "conversation_id", m.conversationId, "user_id", m.userId, "text", m.text, "uuid", m.uuid,
            "message_type", m.type, "name", author == null ? null : author.displayName(),
            "avatar", author == null ? null : abs(author.avatar), "created", Util.xmppDate(m.created),
            "current_receipt_state", receipt,
            "previous_message_id", prev == null ? null : prev.id,
            "media", m.media.deepCopy(), "files", m.files.deepCopy(), "addons", m.addons.deepCopy(), "links", new JsonArray());
    }

    JsonObject receiptJson(Message m, String userId) {
        Conversation c = state.conversations.get(m.conversationId);
        User u = state.users.get(userId);
        boolean read = c != null && c.lastReadId.getOrDefault(userId, 0) >= m.id;
        Long at = m.readBy.get(userId);
        return Util.obj("key", m.id + ":" + userId, "message_id", m.id, "receipt_type", read ? "read" : "delivered",
            "is_read", read, "read", read, "created", Util.iso(at != null ? at : m.created),
            "user", Util.obj("id", userId, "username", u == null ? null : u.username, "display_name", u == null ? "" : u.displayName(),
                "display_name_extension", u == null ? null : u.position, "avatar", u == null ? null : abs(u.avatar)));
    }

    private Res conversations(Req q) {
        String folder = q.q("folder") == null ? "inbox" : q.q("folder");
        Long before = Util.parseDate(q.q("modified_before"));
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : state.conversations.values()) {
            if (!c.members.containsKey(q.user.id)) continue;
            boolean archived = c.archivedBy.contains(q.user.id);
            if (archived != "archive".equals(folder)) continue;
            if (before != null && c.modified >= before) continue;
            if (state.lastMessage(c.id) == null && "one_on_one".equals(c.type)) continue;
            list.add(c);
        }
        list.sort((a, b) -> Long.compare(b.modified, a.modified));
        JsonArray out = new JsonArray();
        for (Conversation c : State.page(list, 0, q.qInt("limit", 20))) out.add(conversationJson(c, q.user, 1));
        return Res.json(out);
    }

    private Res createConversation(Req q) {
        JsonObject b = Util.parseObject(q.bodyText());
        List<String> members = new ArrayList<>();
        members.add(q.user.id);
        if (b.has("user_ids")) {
            for (JsonElement e : b.getAsJsonArray("user_ids")) {
                User u = state.userByIdOrName(e.getAsString());
                if (u == null) return Res.error(400, "Unknown user " + e.getAsString());
                if (!members.contains(u.id)) members.add(u.id);
            }
        }
        if (members.size() < 2) return Res.error(400, "A conversation needs another member.");
        String name = Util.str(b, "group_name", "name");
        boolean group = members.size() > 2 || (name != null && !name.isEmpty());
        Conversation c = group ? null : state.findOneOnOne(members.get(0), members.get(1));
        if (c == null) {
            c = state.newConversation(null, group ? "group" : "one_on_one", name, members, state.stamp());
            Integer image = Util.integer(b, "group_image");
            if (image != null) {
                State.StoredFile f = fileByMediumId(image);
                c.imageId = image;
                c.avatar = f == null ? null : fileStore.fileUrl(f.key);
            }
            conversationChanged(c, "create");
            botTurn(c);
        }
        return Res.json(201, conversationJson(c, q.user, 0));
    }

    private Res bulk(Req q, ConvChange change) {
        String ids = q.q("conversation_ids");
        if (ids == null) return Res.error(400, "conversation_ids missing");
        for (String id : ids.split(",")) {
            try {
                Conversation c = state.conversations.get(Integer.parseInt(id.trim()));
                if (c == null || !c.members.containsKey(q.user.id)) continue;
                change.apply(c);
                publishToUser(q.user, "conversation", "update", conversationJson(c, q.user, 0), null);
            } catch (NumberFormatException ignored) {
            }
        }
        return Res.json(new JsonObject());
    }

    private void markRead(Conversation c, User reader, int newestId) {
        int newest = 0;
        for (Message m : state.messagesOf(c.id)) if (m.id <= newestId) newest = Math.max(newest, m.id);
        int before = c.lastReadId.getOrDefault(reader.id, 0);
        c.markedUnread.remove(reader.id);
        if (newest <= before) return;
        c.lastReadId.put(reader.id, newest);
        long now = System.currentTimeMillis();
        for (Message m : state.messagesOf(c.id)) {
            if (m.id > before && m.id <= newest && !m.userId.equals(reader.id)) {
                m.readBy.put(reader.id, now);
                User author = state.users.get(m.userId);
                if (author != null) publishToUser(author, "message_receipt", "create", receiptJson(m, reader.id), null);
            }
        }
        publishToUser(reader, "conversation", "update", conversationJson(c, reader, 0), null);
        publishStatus(reader);
    }

    private void removeMember(Conversation c, String userId) {
        c.members.remove(userId);
        if (!c.members.isEmpty() && !c.members.containsValue("admin")) c.members.put(c.members.keySet().iterator().next(), "admin");
        User removed = state.users.get(userId);
        for (String member : c.members.keySet()) {
            publishToUser(state.users.get(member), "conversation_member", "delete", Util.obj("id", userId, "conversation_id", c.id), null, null);
        }
        if (removed != null) publishToUser(removed, "conversation", "delete", Util.obj("id", c.id), null, c.id);
        conversationChanged(c, "update");
    }

    private void conversationChanged(Conversation c, String action) {
        c.modified = Math.max(c.modified, state.stamp());
        for (String member : c.members.keySet()) {
            User u = state.users.get(member);
            if (u != null) publishToUser(u, "conversation", action, conversationJson(c, u, 0), null);
        }
    }

    private Res messages(Req q) throws Exception {
        return withConversation(q, c -> {
            List<Message> all = state.messagesOf(c.id);
            int limit = Math.max(1, q.qInt("limit", 20));
            int from, to; // [from, to)
            if (q.q("around") != null) {
                int around = q.qInt("around", 0);
                int idx = 0;
                while (idx < all.size() && all.get(idx).id < around) idx++;
                from = Math.max(0, idx - limit / 2);
                to = Math.min(all.size(), from + limit);
                from = Math.max(0, to - limit);
            } else if (q.q("before") != null) {
                Long before = Util.parseDate(q.q("before"));
                to = 0;
                while (to < all.size() && (before == null || all.get(to).created < before)) to++;
                from = Math.max(0, to - limit);
                // The app sends whole seconds: the messages of that second come along, older than its oldest or not.
                while (to < all.size() && before != null && all.get(to).created < before + 1000) to++;
            } else if (q.q("after") != null) {
                Long after = Util.parseDate(q.q("after"));
                from = 0;
                while (from < all.size() && after != null && all.get(from).created <= after) from++;
                to = Math.min(all.size(), from + limit);
            } else {
                to = all.size();
                from = Math.max(0, to - limit);
            }
            JsonArray out = new JsonArray();
            for (Message m : all.subList(from, to)) out.add(messageJson(m, q.user));
            return Res.json(out)
                .header("X-Has-More-Before", Boolean.toString(from > 0))
                .header("X-Has-More-After", Boolean.toString(to < all.size()));
        });
    }

    private Res createMessage(Req q) throws Exception {
        return withConversation(q, c -> {
            JsonObject b = Util.parseObject(q.bodyText());
            String uuid = Util.str(b, "uuid");
            if (uuid != null) {
                for (Message m : state.messagesOf(c.id)) if (uuid.equals(m.uuid)) return Res.json(messageJson(m, q.user)); // retried send
            }
            Message m = new Message();
            m.text = Util.str(b, "text");
            m.uuid = uuid != null ? uuid : UUID.randomUUID().toString();
            if (b.has("media") && b.get("media").isJsonArray()) m.media = resolveMedia(b.getAsJsonArray("media"));
            if (b.has("files") && b.get("files").isJsonArray()) m.files = resolveFiles(b.getAsJsonArray("files"));
            if (b.has("addons") && b.get("addons").isJsonArray()) m.addons = b.getAsJsonArray("addons").deepCopy();
            storeMessage(c, q.user, m);
            botTurn(c);
            return Res.json(201, messageJson(m, q.user));
        });
    }

    /** Stores a new message of [author]'s in the conversation and publishes it to the members. */
    private void storeMessage(Conversation c, User author, Message m) {
        Message prev = state.lastMessage(c.id);
        m.id = state.newId();
        m.conversationId = c.id;
        m.userId = author.id;
        m.created = state.messageStamp();
        state.messages.put(m.id, m);
        c.lastReadId.put(author.id, m.id);
        c.modified = m.created;
        for (String member : c.members.keySet()) {
            c.archivedBy.remove(member);
            User u = state.users.get(member);
            if (u == null) continue;
            JsonObject meta = prev == null ? new JsonObject() : Util.obj("previous_message_id", prev.id);
            publishToUser(u, "message", "create", messageJson(m, u), meta);
            publishToUser(u, "conversation", "update", conversationJson(c, u, 0), null);
            if (!member.equals(author.id)) publishStatus(u);
        }
    }

    /**
     * The bot (an outside service on the tenant's server): a bot in a 1:1 conversation says the next step of its
     * seeded script, its greeting when the conversation is new and then one answer to each message of the other
     * member's, with the step's text and addons; past the script's end it is silent.
     */
    private void botTurn(Conversation c) {
        if (!"one_on_one".equals(c.type)) return;
        for (String member : c.members.keySet()) {
            User bot = state.users.get(member);
            if (bot == null || bot.script == null) continue;
            int step = 0;
            for (Message m : state.messagesOf(c.id)) if (!m.userId.equals(bot.id)) step++;
            if (step >= bot.script.size()) return;
            JsonObject line = bot.script.get(step).getAsJsonObject();
            Message m = new Message();
            m.text = Util.str(line, "text");
            m.uuid = UUID.randomUUID().toString();
            m.addons = line.getAsJsonArray("addons").deepCopy();
            storeMessage(c, bot, m);
        }
    }

    // ================================================================ group chats (XMPP feature)

    private Res withGroup(Req q, GroupAction action) throws Exception {
        GroupChat g = state.groupChats.get(q.p("id"));
        if (g == null) return Res.error(404, "No such group chat.");
        if (!g.members.containsKey(q.user.id)) return Res.error(403, "You are not a member of this group chat.");
        return action.apply(g);
    }

    JsonObject groupChatJson(GroupChat g, User viewer) {
        JsonArray ops = new JsonArray();
        if ("ADMIN".equals(g.members.get(viewer.id))) {
            ops.add("update_title");
            ops.add("update_description");
            ops.add("update_avatar");
            ops.add("add_member");
        }
        if (g.members.containsKey(viewer.id)) ops.add("leave");
        return Util.obj("id", g.id, "title", g.title, "description", g.description, "avatar", g.avatar,
            "created", Util.iso(g.created), "_operations", ops);
    }

    JsonObject groupMemberJson(GroupChat g, String userId, User viewer) {
        JsonArray ops = new JsonArray();
        boolean viewerAdmin = "ADMIN".equals(g.members.get(viewer.id));
        String role = g.members.get(userId);
        if (viewerAdmin && !userId.equals(viewer.id)) {
            ops.add("remove");
            ops.add("ADMIN".equals(role) ? "revoke_admin" : "grant_admin");
        }
        return Util.obj("user_id", userId, "role", role, "_operations", ops);
    }

    private Res createGroupChat(Req q) {
        if (!Boolean.TRUE.equals(Util.bool(state.tenantConfig.getAsJsonObject("feature_flags"), "group_chat"))) {
            return Res.error(403, "Group chats are disabled.");
        }
        JsonObject b = Util.parseObject(q.bodyText());
        GroupChat g = new GroupChat();
        g.id = "g-" + Util.randomToken(6);
        g.title = Util.str(b, "title");
        g.avatar = Util.str(b, "avatar");
        g.created = state.stamp();
        g.members.put(q.user.id, "ADMIN");
        if (b.has("members")) {
            for (JsonElement e : b.getAsJsonArray("members")) {
                User u = state.userByIdOrName(Util.str(e.getAsJsonObject(), "user_id"));
                if (u == null) return Res.error(400, "Unknown user " + Util.str(e.getAsJsonObject(), "user_id"));
                g.members.putIfAbsent(u.id, "ADMIN".equals(Util.str(e.getAsJsonObject(), "role")) ? "ADMIN" : "MEMBER");
            }
        }
        int max = Util.integer(state.tenantConfig, "max_users_in_group_chat") == null ? 200 : Util.integer(state.tenantConfig, "max_users_in_group_chat");
        if (g.members.size() > max) return Res.error(400, "Too many members.");
        if (g.title == null || g.title.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (String id : g.members.keySet()) names.add(state.users.get(id).firstName);
            g.title = String.join(", ", names);
        }
        state.groupChats.put(g.id, g);
        for (Map.Entry<String, String> m : g.members.entrySet()) {
            state.inboxEntry(m.getKey(), State.groupKey(g.id));
        }
        if (state.xmpp != null) state.xmpp.roomCreated(g);
        return Res.json(201, groupChatJson(g, q.user));
    }

    // ================================================================ realtime helpers

    void publish(String channel, String key, String type, String action, JsonObject data, JsonObject meta, Integer id) {
        PubNubStandIn rt = state.realtime;
        if (rt == null) return;
        JsonObject payload = Util.obj("type", type, "action", action, "data", data);
        if (id != null) payload.addProperty("id", id);
        if (meta != null) payload.add("meta_data", meta);
        rt.publishEncrypted(channel, key, payload);
    }

    void publishToUser(User u, String type, String action, JsonObject data, JsonObject meta) {
        publishToUser(u, type, action, data, meta, null);
    }

    void publishToUser(User u, String type, String action, JsonObject data, JsonObject meta, Integer id) {
        if (u != null) publish(u.channel, u.channelKey, type, action, data, meta, id);
    }

    void publishStatus(User u) {
        publishToUser(u, "status", "update", statusJson(u), null);
    }

    // ================================================================ small helpers

    String abs(String path) {
        if (path == null || !path.startsWith("/")) return path;
        return "http://" + state.tenantDomain + path;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String lang(Req q) {
        return q.q("language") == null ? "en" : q.q("language");
    }

    /** The stand-in "translation": the text marked with the target language. */
    private static String translate(String text, String lang) {
        return text == null ? null : "[" + lang + "] " + text;
    }

    private static final Map<String, Set<String>> STOP_WORDS = Map.of(
        "en", Set.of("the", "and", "is", "are", "to", "of", "in", "for", "this", "our", "we", "you", "it", "be", "where", "should"),
        "de", Set.of("der", "die", "das", "und", "ist", "sind", "zu", "nicht", "ein", "eine", "mit", "wir", "ihr", "im", "heute", "für"),
        "fr", Set.of("le", "la", "les", "et", "est", "sont", "un", "une", "pour", "dans", "nous", "vous", "pas", "avec", "du", "des"));

    /** The stand-in language detection: the language with the most stop words in the texts. */
    private static JsonObject languageInformation(String... texts) {
        Map<String, Integer> hits = new java.util.TreeMap<>();
        for (String text : texts) {
            if (text == null) continue;
            for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}]+")) {
                for (Map.Entry<String, Set<String>> e : STOP_WORDS.entrySet()) if (e.getValue().contains(word)) hits.merge(e.getKey(), 1, Integer::sum);
            }
        }
        String best = null;
        int bestCount = 0, secondCount = 0;
        for (Map.Entry<String, Integer> e : hits.entrySet()) {
            if (e.getValue() > bestCount) {
                secondCount = bestCount;
                bestCount = e.getValue();
                best = e.getKey();
            } else if (e.getValue() > secondCount) {
                secondCount = e.getValue();
            }
        }
        return Util.obj("language", best, "normalized_language", best, "reliable", bestCount >= 2 && bestCount > secondCount);
    }

    /** The state of a text: changes whenever the text does. */
    private static String stateId(String... texts) {
        return Integer.toHexString(java.util.Arrays.asList(texts).hashCode());
    }
}
