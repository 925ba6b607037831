/*
 * Port 0 lets the server choose a free port, and api_base_url passes its address to the app code;
 * clearing the property after each test keeps it from reaching the next.
 */
package com.eltevio.dgc.activity;

import org.junit.After;
import org.junit.Before;

import standin.StandInServer;

/**
 * Runs each test against a new stand-in server, freshly seeded.
 */
public abstract class StandInServerTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0);
        System.setProperty("api_base_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api_base_url");
    }
}
