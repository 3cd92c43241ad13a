/*
 * Stand-in for the worker app's own backend (HttpApis.HOST, the API under /svc/api/), for the
 * Aliyun OSS bucket it uploads to and for the face cloud's token call, on one loopback port.
 * Tests start it in-process on a free port; main() runs it alone for a person trying the app.
 */
package stubs.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;

    private BackendServer(HttpServer server, ExecutorService executor, State state) {
        this.server = server;
        this.executor = executor;
        this.state = state;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the state of the seed file. */
    public static BackendServer start(int port) throws IOException {
        State state = State.fromSeed();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(Api.PREFIX, new Api(state));
        server.createContext("/", new Oss(state));
        ExecutorService executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return new BackendServer(server, executor, state);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(Integer.getInteger("backend.port", 8080));
        String base = "http://127.0.0.1:" + s.port();
        System.out.println("Backend stand-in running at " + base + "/svc/ (SMS and acceptance codes are printed here)");
        System.out.println("Start the app with: -Dsubeiwoker.host=" + base + "/svc/ -Dsubeiwoker.oss.endpoint=" + base
                + " -Dsubeiwoker.face.host=" + base);
    }
}
