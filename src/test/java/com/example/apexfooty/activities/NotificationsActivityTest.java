/*
 * Checks the notification history screen from end to end. Three entries are saved through
 * NotificationsActivity.saveNotification, and the screen is opened from the bell on MainActivity.
 * The test reads the rows back, taps two of them to see which one starts a match screen, and
 * clears the history. It then checks the empty state both on that screen and on a newly built one.
 */
package com.example.apexfooty.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    /**
     * A RecyclerView creates view holders only after layout, so the content view is measured 1080
     * wide and at most 5000 tall and laid out first; otherwise findViewHolderForAdapterPosition
     * returns null and the call throws.
     */
    private static View row(NotificationsActivity n, int pos) {
        View root = n.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return ((RecyclerView) n.findViewById(R.id.rv_notifications)).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theBellShowsTheHistoryNewestFirstATapOpensTheMatchAndClearAllEmptiesIt() {
        StubApi.start();
        Context ctx = RuntimeEnvironment.getApplication();
        // Entries are saved oldest first: the live alert, then a reminder with fixture id 0, then
        // the goal. Newest first, the goal lands at row 0 and the live alert at row 2.
        NotificationsActivity.saveNotification(ctx, "🔴 LIVE: Arsenal vs Liverpool", "Premier League", 1200001, "live");
        NotificationsActivity.saveNotification(ctx, "Match Reminder", "Inter vs Napoli · 20:45", 0, "reminder");
        NotificationsActivity.saveNotification(ctx, "⚽ GOAL! Arsenal 1 - 0 Liverpool", "12' · Premier League", 1200001, "goal");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_notifications).performClick();
        // Robolectric only records the intent that the bell's click starts, so that intent is used
        // to build the screen and the navigation from MainActivity is part of the test.
        Intent bell = shadowOf(main).getNextStartedActivity();
        NotificationsActivity n = Robolectric.buildActivity(NotificationsActivity.class, bell).setup().get();

        assertEquals(3, ((RecyclerView) n.findViewById(R.id.rv_notifications)).getAdapter().getItemCount());
        // Each pair holds the expected icon and title of a row. The reminder's title carries no
        // emoji but an icon is still expected, so icons follow the type passed to
        // saveNotification.
        String[][] want = {{"⚽", "⚽ GOAL! Arsenal 1 - 0 Liverpool"}, {"⏰", "Match Reminder"},
                {"🔴", "🔴 LIVE: Arsenal vs Liverpool"}};
        for (int i = 0; i < want.length; i++) {
            assertEquals(want[i][0], text(row(n, i), R.id.tv_notif_icon));
            assertEquals(want[i][1], text(row(n, i), R.id.tv_notif_title));
        }

        // An entry without a fixture opens nothing; one with a fixture opens its match.
        row(n, 1).performClick();
        assertNull(shadowOf(n).getNextStartedActivity());
        row(n, 0).performClick();
        Intent match = shadowOf(n).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(1200001, match.getIntExtra("fixture_id", 0));

        n.findViewById(R.id.tv_clear_all_notifs).performClick();
        assertEquals(View.VISIBLE, n.findViewById(R.id.layout_notif_empty).getVisibility());
        assertEquals(View.GONE, n.findViewById(R.id.rv_notifications).getVisibility());
        assertEquals(View.GONE, n.findViewById(R.id.tv_clear_all_notifs).getVisibility());
        // A screen built afresh with no intent reads the history again, so this shows that Clear
        // all removed what was saved and did not just empty the adapter.
        NotificationsActivity again = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_notifications)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_notif_empty).getVisibility());
    }
}
