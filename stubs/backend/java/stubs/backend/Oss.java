/*
 * Stand-in for the Aliyun OSS object store the app's OSS client (endpoint from the setting
 * subeiwoker.oss.endpoint) uploads to: PutObject stores the bytes under bucket/key and GET serves
 * them back. With an IP endpoint the client addresses objects path-style, /bucket/key; a
 * bucket.host Host header is understood too. It also stands in for the face cloud (base from
 * subeiwoker.face.host): the token call (POST /oauth/2.0/token) answers a token, and the identity
 * check (POST /rest/2.0/face/v3/person/verify) is a credential check, always refused: the keys
 * have no permission for the service (error_code 6).
 */
package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

class Oss implements HttpHandler {

    private final State state;

    Oss(State state) {
        this.state = state;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/oauth/2.0/token")) {
            JsonObject token = new JsonObject();
            token.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            token.addProperty("expires_in", 2592000);
            Api.send(ex, 200, token);
            return;
        }
        if (path.equals("/rest/2.0/face/v3/person/verify")) {
            JsonObject refusal = new JsonObject();
            refusal.addProperty("error_code", 6);
            refusal.addProperty("error_msg", "No permission to access data");
            System.out.println("[backend] face identity check refused");
            Api.send(ex, 200, refusal);
            return;
        }
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        boolean virtualHost = !host.matches("[\\d.]+") && !host.equals("localhost") && host.contains(".");
        String name = virtualHost ? host.substring(0, host.indexOf('.')) + path : path.substring(1);
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        ex.getResponseHeaders().set("Server", "AliyunOSS");
        if (ex.getRequestMethod().equals("PUT") && name.indexOf('/') > 0) {
            State.StoredObject o = new State.StoredObject();
            o.bytes = ex.getRequestBody().readAllBytes();
            o.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            o.etag = md5(o.bytes);
            synchronized (state) {
                state.objects.put(name, o);
            }
            System.out.println("[backend] OSS PUT " + name + " (" + o.bytes.length + " bytes)");
            ex.getResponseHeaders().set("ETag", "\"" + o.etag + "\"");
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        State.StoredObject o;
        synchronized (state) {
            o = state.objects.get(name);
        }
        if (o == null || !(ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD"))) {
            byte[] err = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message></Error>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/xml");
            ex.sendResponseHeaders(404, err.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(err);
            }
            return;
        }
        ex.getResponseHeaders().set("ETag", "\"" + o.etag + "\"");
        ex.getResponseHeaders().set("Content-Type", o.contentType == null ? "application/octet-stream" : o.contentType);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(200, head ? -1 : o.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) {
                os.write(o.bytes);
            }
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
