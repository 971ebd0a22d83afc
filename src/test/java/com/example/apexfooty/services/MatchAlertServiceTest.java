/*
 * Drives one poll of MatchAlertService directly. Its private sets are seeded by reflection as if
 * an earlier poll had seen every live match at 0 - 0, plus a favourite that has since ended. The
 * expected counts come from the same live fixtures the service fetches: one kickoff per favourite,
 * one goal alert per favourite with a score, one half-time alert per favourite at HT, and one
 * full-time alert.
 */
package com.example.apexfooty.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.utils.FavoritesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** The alerts below Android 12: MatchAlertService polling in the foreground, driven directly. */
@RunWith(RobolectricTestRunner.class)
public class MatchAlertServiceTest {

    @Test
    public void pollNotifiesKickoffGoalsHalfTimeAndFullTimeOfFavouriteMatches() throws Exception {
        StubApi.start();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        List<Fixture> live = ApiClient.getApiService(app).getLiveFixtures("all").execute().body().response;
        // Every live match but the first is a favourite, through its home team.
        Fixture other = live.get(0);
        List<Fixture> favs = live.subList(1, live.size());
        for (Fixture f : favs) FavoritesManager.toggleTeam(app, f.teams.home.id);
        // Against the seeded 0 - 0, any score is one change, so each favourite with goals counts
        // once.
        long goals = favs.stream().filter(f -> f.goals.home + f.goals.away > 0).count();
        long halfTimes = favs.stream().filter(f -> "HT".equals(f.fixture.status.shortStatus)).count();

        // This finished match is in the first live match's league, and that match's home team
        // plays in neither side. The check that no alert names that team therefore still holds.
        Fixture ended = ApiClient.getApiService(app).getFixturesByLeague(other.league.id, other.league.season)
                .execute().body().response.stream()
                .filter(f -> "FT".equals(f.fixture.status.shortStatus) && f.teams.home.id != other.teams.home.id
                        && f.teams.away.id != other.teams.home.id).findFirst().get();

        ServiceController<MatchAlertService> service = Robolectric.buildService(MatchAlertService.class).create();
        // The previous poll saw every live match at 0 - 0, and a favourite that has ended since.
        for (Fixture f : live) MatchAlertServiceTest.<String>state(service, "notifiedGoals").add(f.fixture.id + "_0_0");
        // Listed as a favourite seen live before, the ended match yields the single full-time
        // alert, the + 1 below.
        MatchAlertServiceTest.<Integer>state(service, "favLive").add(ended.fixture.id);
        service.startCommand(0, 1);
        // With three favourites, two of them scoring and one at half time, this is 3 + 2 + 1 + 1 =
        // 7 alerts.
        long expected = favs.size() + goals + halfTimes + 1;
        StubApi.await(() -> alerts(nm).size() == expected);
        service.destroy();

        String home = other.teams.home.name;
        assertEquals(0, alerts(nm).stream().filter(t -> t.contains(home)).count());
        String history = app.getSharedPreferences("notifications_history", 0).getString("list", "[]");
        // Splitting on the type marker gives one more piece than there are entries; kickoffs, half
        // times and the full time are stored as live, goals as goal.
        assertEquals(favs.size() + halfTimes + 1, history.split("\"type\":\"live\"").length - 1);
        assertTrue(history.contains("🔚 Full Time: " + ended.teams.home.name + " vs " + ended.teams.away.name));
        assertEquals(goals, history.split("\"type\":\"goal\"").length - 1);
    }

    @SuppressWarnings("unchecked")
    private static <T> Set<T> state(ServiceController<MatchAlertService> service, String name) throws Exception {
        Field f = MatchAlertService.class.getDeclaredField(name);
        f.setAccessible(true);
        // These sets are instance fields, so they are read from the created service object.
        return (Set<T>) f.get(service.get());
    }

    /** The titles of the alerts posted, without the service's own notification. */
    private static List<String> alerts(NotificationManager nm) {
        return shadowOf(nm).getAllNotifications().stream()
                .filter(n -> !MatchAlertService.CHANNEL_SERVICE.equals(n.getChannelId()))
                .map(n -> n.extras.getString(Notification.EXTRA_TITLE) + " " + n.extras.getString(Notification.EXTRA_TEXT))
                .collect(Collectors.toList());
    }
}
