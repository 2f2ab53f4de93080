package com.seldavia.nanniwan;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;

import stubserver.StubServer;

/** A test class whose tests share one server stand-in, started with fresh seed state for the class. */
public abstract class ServerTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }
}
