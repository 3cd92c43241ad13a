/*
 * Stand-in for the Aliyun OSS object store the app's OSS client (endpoint from the setting
 * subeiwoker.oss.endpoint) uploads to: PutObject stores the bytes under bucket/key (with an IP
 * endpoint the client addresses objects path-style, /bucket/key) and GET serves them back. It also stands in for the face cloud (base from
 * subeiwoker.face.host): the token call (POST /oauth/2.0/token) answers a token, and the identity
 * check (POST /rest/2.0/face/v3/person/verify) is a credential check, always refused: the keys
 * have no permission for the service (error_code 6).
 */
package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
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
        String name = path.substring(1);
        if (ex.getRequestMethod().equals("GET")) {
            State.StoredObject o;
            synchronized (state) {
                o = state.objects.get(name);
            }
            ex.sendResponseHeaders(o == null ? 404 : 200, o == null ? -1 : o.bytes.length);
            if (o != null) {
                ex.getResponseBody().write(o.bytes);
            }
            ex.close();
            return;
        }
        if (!ex.getRequestMethod().equals("PUT") || name.indexOf('/') <= 0) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        State.StoredObject o = new State.StoredObject();
        o.bytes = ex.getRequestBody().readAllBytes();
        synchronized (state) {
            state.objects.put(name, o);
        }
        System.out.println("[backend] OSS PUT " + name + " (" + o.bytes.length + " bytes)");
        ex.sendResponseHeaders(200, -1);
        ex.close();
    }
}
