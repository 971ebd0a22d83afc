/*
 * Checks that FavoritesManager keeps favourite teams, leagues and players apart, and that each
 * toggle returns whether the id is now a favourite.
 */
package com.example.apexfooty.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FavoritesManagerTest {

    /**
     * Robolectric gives each test a fresh application with empty preferences, so every favourites
     * set starts empty.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void eachKindTogglesOnAndOffOnItsOwn() {
        assertTrue(FavoritesManager.toggleTeam(ctx, 33));
        assertTrue(FavoritesManager.toggleLeague(ctx, 39));
        assertTrue(FavoritesManager.togglePlayer(ctx, 276));
        assertTrue(FavoritesManager.toggleTeam(ctx, 50));

        assertEquals(Set.of(33, 50), FavoritesManager.getTeamIds(ctx));
        assertEquals(Set.of(39), FavoritesManager.getLeagueIds(ctx));
        assertEquals(Set.of(276), FavoritesManager.getPlayerIds(ctx));
        // Id 33 is a favourite team but not a league: the kinds share no ids.
        assertFalse(FavoritesManager.isFavoriteLeague(ctx, 33));

        // Toggling 33 again removes it and returns false, leaving team 50 and league 39 in place.
        assertFalse(FavoritesManager.toggleTeam(ctx, 33));
        assertFalse(FavoritesManager.isFavoriteTeam(ctx, 33));
        assertTrue(FavoritesManager.isFavoriteTeam(ctx, 50));
        assertFalse(FavoritesManager.togglePlayer(ctx, 276));
        assertTrue(FavoritesManager.getPlayerIds(ctx).isEmpty());
        assertTrue(FavoritesManager.isFavoriteLeague(ctx, 39));
    }
}
