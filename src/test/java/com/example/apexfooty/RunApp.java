/*
 * Prints a text dump of the Home screen to standard output. The toolbar title comes first after
 * "== ", then every non-empty text of visible views in view-tree order, with each RecyclerView
 * level indented two more spaces.
 */
package com.example.apexfooty;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command: the host's part of starting the app under Robolectric. It starts
 * the football API stand-in, launches SplashActivity as the launcher would, follows it to
 * MainActivity and prints the texts that Home shows once its matches have loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() {
        StubApi.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView live = main.findViewById(R.id.rv_live_matches);
        RecyclerView today = main.findViewById(R.id.rv_today_matches);
        // Blocks until both Home lists have rows, so the dump shows loaded matches and not empty
        // lists.
        StubApi.await(() -> live.getAdapter().getItemCount() > 0
                && today.getAdapter().getItemCount() > 0);
        View home = main.findViewById(R.id.fragment_container);
        // Measuring 1080 wide with up to 20000 of height, then laying out at the measured height,
        // lets the lists bind rows for every item that fits, not only a phone screen's worth.
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        home.layout(0, 0, 1080, home.getMeasuredHeight());
        System.out.println("== " + ((TextView) main.findViewById(R.id.tv_toolbar_title)).getText());
        print(home, "");
    }

    private static void print(View v, String indent) {
        // A view that is not visible hides its whole subtree, so none of its texts are printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Only RecyclerViews add indentation, so rows step in two spaces per list level while
            // other containers keep their parent's indent.
            String in = v instanceof RecyclerView ? indent + "  " : indent;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), in);
        }
    }
}
