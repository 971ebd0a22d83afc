/*
 * Checks that DateUtils formats times in the zone saved under PREF_TIMEZONE, or in Asia/Kathmandu
 * when none is saved.
 */
package com.example.apexfooty.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    // 2026-06-11 19:00 UTC
    private static final long KICKOFF = 1781204400L;

    private void saveZone(String zone) {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE)
                .edit().putString(Constants.PREF_TIMEZONE, zone).commit();
    }

    @Test
    public void timesAreShownInTheSavedZoneOrTheDefault() {
        // Nothing saved: Asia/Kathmandu, UTC+5:45.
        assertEquals("00:45", DateUtils.formatMatchTime(KICKOFF));
        // 19:00 UTC plus 5:45 passes midnight, so the date moves to 12 Jun.
        assertEquals("12 Jun", DateUtils.formatMatchDate(KICKOFF));

        saveZone("America/New_York");
        // New York is on daylight time in June, UTC−4, so 19:00 UTC shows as 15:00.
        assertEquals("15:00", DateUtils.formatMatchTime(KICKOFF));
        assertEquals("11 Jun 2026, 15:00", DateUtils.formatFullDate(KICKOFF));
    }
}
