package com.example.apexfooty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.stub.FootballApiStub;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/** Starts the football API stand-in once per test run and points the app's ApiClient at it. */
public final class StubApi {

    /**
     * Started once and kept for the rest of the run. Later calls only re-point the URL.
     */
    private static FootballApiStub server;

    public static synchronized void start() {
        try {
            // Port 0 lets the system pick any free port.
            if (server == null) server = FootballApiStub.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Set on every call, so a URL left by failRequests is replaced and ApiClient rebuilds
        // against the server.
        System.setProperty("apexfooty.api.url", server.baseUrl());
    }

    /** Points the app at a closed port of this machine, so its requests fail until {@link #start()}. */
    public static void failRequests() {
        int closed;
        // Binds a free loopback port and releases it when the try block ends. Nothing listens on
        // that port, so connections to it are refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = s.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Ends in "/", as Retrofit requires of a base URL.
        System.setProperty("apexfooty.api.url", "http://127.0.0.1:" + closed + "/");
    }

    /** Lays the list out on a 1080 x 4000 screen so it binds its rows, then returns row pos. */
    public static View row(RecyclerView rv, int pos) {
        // Only rows within 4000 px get a holder. For a position further down,
        // findViewHolderForAdapterPosition returns null and the next line throws
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Starts the app and taps the drawer's item, as the user opens a section there. */
    public static MainActivity openFromDrawer(int drawerItemId) {
        // Built with no Intent, as the launcher opens the app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerItemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Rebuilds the shown section's view and keeps the fragment, as a FragmentManager does. */
    public static void recreateView(MainActivity main) {
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.fragment_container);
        // Detach destroys the view and attach builds a new one, while the fragment instance stays.
        // commitNow applies each step before the next begins.
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
    }

    /**
     * Taps the view, then runs the main looper only through what waited there before the tap (a
     * reply for an earlier tap), not the reply this tap brings, however fast that comes.
     */
    public static void tapThenRunWhatWaited(View v) {
        boolean[] reached = {false};
        // This marker is queued behind everything posted before the tap. The reply to this tap is
        // posted after it, so the reply is still waiting when the loop stops.
        new Handler(Looper.getMainLooper()).post(() -> reached[0] = true);
        v.performClick();
        while (!reached[0]) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /** Starts the screen with the extras, as another screen's Intent does. */
    public static <T extends Activity> T openActivity(Class<T> screen, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Runs the main looper until the replies have arrived and {@code done} holds (10 s at most). */
    public static void await(BooleanSupplier done) {
        // Wall-clock time, because replies come from real HTTP threads that the paused looper
        // clock does not drive.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs whatever callbacks the HTTP threads have posted so far.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // Gives the HTTP threads time to answer between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
