package com.example.apexfooty;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.apexfooty.stub.FootballApiStub;

import java.util.function.BooleanSupplier;

/** Starts the football API stand-in once per test run and points the app's ApiClient at it. */
public final class StubApi {

    private static FootballApiStub server;

    public static synchronized void start() {
        try {
            if (server == null) server = FootballApiStub.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("apexfooty.api.url", server.baseUrl());
    }

    /** Runs the main looper until the replies have arrived and {@code done} holds (10 s at most). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
