/*
 * JUnit starts a GameServer before each test and stops it afterwards; down stops it early, in
 * which case after stops it a second time.
 */
package com.meltavik.server;

import org.junit.rules.ExternalResource;

/** Runs the server stand-in for each test. */
public class ServerRule extends ExternalResource {
	private GameServer server;

	@Override
	protected void before() throws Throwable {
		server = GameServer.start();
	}

	/** Takes the server down, as when it can't be reached. */
	public void down() {
		server.stop();
	}

	@Override
	protected void after() {
		server.stop();
	}
}
