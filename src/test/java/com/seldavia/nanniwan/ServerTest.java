package com.seldavia.nanniwan;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;

/** A test class whose every test talks to the server stand-in, started with fresh seed state for that test. */
public abstract class ServerTest {

    @Before
    public void startServer() throws IOException {
        TestSupport.startServer();
    }

    @After
    public void stopServer() {
        StubServer.stop();
        // A test may have caught RxJava's uncaught errors (Screens.crashes); the next one starts plain.
        RxJavaPlugins.reset();
    }
}
