package com.dravevio.jfcarport;

/**
 * The application under Robolectric (found by its name): starts the backend stand-in before the app, so that the
 * app's BASE_URL points at it.
 */
public class TestMyApp extends MyApp {

    @Override
    public void onCreate() {
        TestServer.get();
        super.onCreate();
    }
}
