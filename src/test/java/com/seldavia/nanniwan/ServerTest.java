package com.seldavia.nanniwan;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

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
    }
}
