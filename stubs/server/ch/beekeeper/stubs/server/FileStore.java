/*
 * Stand-in (not part of the app): the file storage host of the tenant. The app gets an upload token
 * from the REST backend (files/upload_token: upload_url + form_data), POSTs the file as multipart
 * (net.gotev.uploadservice: form fields first, then the part "file") to upload_url, reads the key
 * from the S3-style XML answer (S3ResponseParser) and registers it over REST. Stored files are
 * downloaded from /_stand-in/files/<key> (Glide / DownloadManager send X-BKPR-JWT-V1, an HS256 JWT
 * signed with the user's token; an Authorization token is accepted too). Also serves generated
 * avatar images and a small admin API for tests.
 */
package ch.beekeeper.stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FileStore {
    private final State state;

    FileStore(State state) {
        this.state = state;
    }

    HttpFront.Res handle(HttpFront.Req req, String path) throws Exception {
        if (path.equals("upload") && "POST".equals(req.method)) return upload(req);
        if (path.startsWith("files/") && ("GET".equals(req.method) || "HEAD".equals(req.method))) return download(req, path.substring("files/".length()));
        if (path.startsWith("avatars/")) return avatar(path.substring("avatars/".length()));
        if (path.equals("admin/feature_flags") && "POST".equals(req.method)) {
            JsonObject body = Util.parseObject(req.bodyText());
            for (Map.Entry<String, JsonElement> e : body.entrySet()) state.setFeatureFlag(e.getKey(), e.getValue().getAsBoolean());
            synchronized (state) {
                return HttpFront.Res.json(state.tenantConfig.getAsJsonObject("feature_flags").deepCopy());
            }
        }
        return null;
    }

    private HttpFront.Res upload(HttpFront.Req req) {
        String ct = req.header("content-type");
        if (ct == null || !ct.toLowerCase().startsWith("multipart/form-data")) return xmlError(400, "multipart/form-data expected");
        String boundary = null;
        for (String part : ct.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return xmlError(400, "no boundary");
        Map<String, String> fields = new LinkedHashMap<>();
        Part file = null;
        for (Part p : parseMultipart(req.body, boundary)) {
            if (p.filename != null || "file".equals(p.name)) {
                file = p;
            } else {
                fields.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            }
        }
        if (file == null) return xmlError(400, "no file part");
        String token = fields.get("x-stand-in-upload");
        String uploaderId;
        synchronized (state) {
            // Only this single-use grant, which is removed on first use, admits an upload. Policy
            // or signature fields, which an S3 POST endpoint verifies, are not read here.
            uploaderId = token == null ? null : state.uploadGrants.remove(token);
        }
        if (uploaderId == null) return xmlError(403, "upload grant missing or used");
        String name = file.filename != null ? file.filename : "upload.bin";
        // When the key field is missing, a random uploads/ path is used here, whereas S3 rejects a
        // POST upload that has no key. In both, ${filename} is replaced by the part's file name.
        String key = fields.getOrDefault("key", "uploads/" + Util.randomToken(8) + "/${filename}").replace("${filename}", name);
        String mime = fields.getOrDefault("Content-Type", file.contentType != null ? file.contentType : "application/octet-stream");
        State.StoredFile stored = state.storeFile(key, name, mime, file.data);
        stored.usageType = fields.get("x-stand-in-usage-type");
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PostResponse><Location>" + Xml.esc(fileUrl(key))
            + "</Location><Bucket>stand-in</Bucket><Key>" + Xml.esc(key) + "</Key><ETag>\"" + Util.randomToken(8) + "\"</ETag></PostResponse>";
        // The answer here is always 201 with this XML, whereas S3 answers 204 with no body unless
        // the form's success_action_status asks for 201.
        return HttpFront.Res.text(201, "application/xml", xml);
    }

    String fileUrl(String key) {
        return "http://" + state.tenantDomain + "/_stand-in/files/" + key;
    }

    private HttpFront.Res download(HttpFront.Req req, String key) {
        if (!authorized(req)) return HttpFront.Res.error(401, "Authentication required");
        State.StoredFile f;
        synchronized (state) {
            f = state.files.get(key);
        }
        if (f == null) return HttpFront.Res.error(404, "No such file");
        HttpFront.Res r = new HttpFront.Res();
        r.contentType = f.mimeType;
        r.body = f.data;
        r.header("Content-Disposition", "inline; filename=\"" + f.name.replace("\"", "") + "\"");
        return r;
    }

    /** Authorization: Token <t>, or an X-BKPR-JWT-V1 HS256 JWT signed with some user's token. */
    private boolean authorized(HttpFront.Req req) {
        if (state.userByAuthorization(req.header("authorization")) != null) return true;
        String jwt = req.header("x-bkpr-jwt-v1");
        if (jwt == null) return false;
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) return false;
        List<String> tokens;
        synchronized (state) {
            tokens = new ArrayList<>(state.tokens.keySet());
        }
        for (String t : tokens) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(t.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                byte[] sig = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
                if (Base64.getUrlEncoder().withoutPadding().encodeToString(sig).equals(parts[2])) return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /** A 1x1 PNG in a colour derived from the name, as every user's avatar. */
    private HttpFront.Res avatar(String name) {
        byte[] png = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");
        HttpFront.Res r = new HttpFront.Res();
        r.contentType = "image/png";
        r.body = png;
        return r;
    }

    private static HttpFront.Res xmlError(int status, String message) {
        return HttpFront.Res.text(status, "application/xml",
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>Stand-in</Code><Message>" + Xml.esc(message) + "</Message></Error>");
    }

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    static List<Part> parseMultipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the delimiter
            p.data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, p.data, 0, p.data.length);
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
