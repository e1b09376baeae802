package com.dravevio.jfcarport;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * The backend stand-in for tests: one server per test JVM on a free loopback port, which the app's
 * BASE_URL setting (api.base.url) points at; each test starts it afresh from the seed data.
 */
public final class TestServer {
    public static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) start(0);
        return server;
    }

    /** A new stand-in with the seed data on the same port, so that a test sees nothing that an earlier test left. */
    public static synchronized void fresh() {
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        start(port);
    }

    static void start(int port) {
        try {
            server = new StubServer(port).start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.base.url", server.baseUrl());
    }

    /** Signs the app in as a user of the seed data (u1001 a partner, u2001 a customer ...), as a sign-in would. */
    public static void signIn(String userId) {
        app.user.LoginUserBean user = app.user.LoginUserBean.getInstance();
        user.userId = userId;
        user.access_token = get().sessions.open(userId).token;
        user.isLogin = true;
        user.save();
    }

    /** Lets requests run and their results reach the main looper until the condition holds (30 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
