/*
 * Gives each test a fresh catalogue server before it and stops the server after it. Stopping also
 * clears the proxy settings, so an offline test does not carry over into the next. await is how
 * the tests wait for background loads.
 */
package com.daldabex.seedsmonster;

import static org.junit.Assert.fail;

import catalog.CatalogServer;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Runs each test against the catalogue server of stubs/, reached through the JVM's http proxy. */
@RunWith(RobolectricTestRunner.class)
public abstract class CatalogTest {

    CatalogServer server;

    @Before
    public void startServer() throws Exception {
        server = CatalogServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Points the app's requests at a closed port, so every call fails at once. */
    void goOffline() {
        // stop clears the proxy properties, so the closed port must be set after it.
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
    }

    /** Runs the main looper until the value is there (not null, not false), as the tasks finish. */
    static <T> T await(Supplier<T> value) {
        // 500 tries with 20 ms sleeps allow about ten seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
        return null;
    }
}
