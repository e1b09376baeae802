// Stand-in for the app's backend: starts the server on 127.0.0.1, port from system property server.port (8089).
package stubs.server;

public final class ServerMain {
    private ServerMain() {
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(Integer.getInteger("server.port", 8089)).start();
        System.out.println("[stub-server] listening on " + server.baseUrl());
    }
}
