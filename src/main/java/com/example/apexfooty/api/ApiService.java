/*
 * Declares the football data API's GET endpoints for Retrofit, which generates the implementation.
 * Each path is relative to the base URL configured where the service is built, and each parameter
 * becomes a query string parameter. A method returns an unexecuted Call that sends nothing until
 * execute or enqueue runs. Several paths such as leagues, fixtures, players and teams are declared
 * more than once with different query parameters.
 */
package com.example.apexfooty.api;

import com.example.apexfooty.models.response.CoachesResponse;
import com.example.apexfooty.models.response.CountriesResponse;
import com.example.apexfooty.models.response.FixtureEventsResponse;
import com.example.apexfooty.models.response.FixtureLineupsResponse;
import com.example.apexfooty.models.response.FixtureStatisticsResponse;
import com.example.apexfooty.models.response.FixturesResponse;
import com.example.apexfooty.models.response.HeadToHeadResponse;
import com.example.apexfooty.models.response.InjuriesResponse;
import com.example.apexfooty.models.response.LeaguesResponse;
import com.example.apexfooty.models.response.OddsResponse;
import com.example.apexfooty.models.response.PlayersResponse;
import com.example.apexfooty.models.response.PredictionsResponse;
import com.example.apexfooty.models.response.SideBetsResponse;
import com.example.apexfooty.models.response.StandingsResponse;
import com.example.apexfooty.models.response.TeamsResponse;
import com.example.apexfooty.models.response.TopScorersResponse;
import com.example.apexfooty.models.response.TransfersResponse;
import com.example.apexfooty.models.response.TrophiesResponse;
import com.example.apexfooty.models.response.VenuesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface for the football data API.
 */
public interface ApiService {

    // ===== LEAGUES =====
    @GET("leagues")
    Call<LeaguesResponse> getAllLeagues();

    /**
     * Same path as getAllLeagues with an id filter added, so the response is still a
     * LeaguesResponse list and the match is read from it.
     */
    @GET("leagues")
    Call<LeaguesResponse> getLeagueById(@Query("id") int leagueId);

    /**
     * Retrofit URL-encodes the country string, so names containing spaces are sent correctly.
     */
    @GET("leagues")
    Call<LeaguesResponse> getLeaguesByCountry(@Query("country") String countryName);

    /**
     * The boolean is sent as the text "true" or "false".
     */
    @GET("leagues")
    Call<LeaguesResponse> getCurrentLeagues(@Query("current") boolean current);

    // ===== FIXTURES =====
    @GET("fixtures")
    Call<FixturesResponse> getLiveFixtures(@Query("live") String live);

    /**
     * One-argument overload that sends live as "all" alongside the league filter.
     */
    default Call<FixturesResponse> getLiveFixturesByLeague(int leagueId) {
        // A default method is plain Java and makes no request itself; it forwards to the
        // two-argument endpoint, e.g. leagueId 5 sends league=5&live=all.
        return getLiveFixturesByLeague(leagueId, "all");
    }

    /**
     * This two-argument form makes the real request; callers may pass a live value other than
     * "all".
     */
    @GET("fixtures")
    Call<FixturesResponse> getLiveFixturesByLeague(
            @Query("league") int leagueId,
            @Query("live") String live
    );

    /**
     * Both strings are sent exactly as given, so the caller must supply the date and timezone in
     * the format the server expects.
     */
    @GET("fixtures")
    Call<FixturesResponse> getFixturesByDate(
            @Query("date") String date,
            @Query("timezone") String timezone
    );

    /**
     * Primitive int parameters can't be null, so Retrofit always sends both league and season.
     */
    @GET("fixtures")
    Call<FixturesResponse> getFixturesByLeague(
            @Query("league") int leagueId,
            @Query("season") int season
    );

    /**
     * last is always sent, even when it is 0, because it is a primitive int.
     */
    @GET("fixtures")
    Call<FixturesResponse> getFixturesByTeam(
            @Query("team") int teamId,
            @Query("season") int season,
            @Query("last") int last
    );

    /**
     * A single id still returns the list-shaped FixturesResponse; callers take the first entry.
     */
    @GET("fixtures")
    Call<FixturesResponse> getFixtureById(@Query("id") int fixtureId);

    /**
     * next is always sent, as with last above.
     */
    @GET("fixtures")
    Call<FixturesResponse> getNextFixtures(
            @Query("team") int teamId,
            @Query("next") int next
    );

    // ===== STANDINGS =====
    @GET("standings")
    Call<StandingsResponse> getStandings(
            @Query("league") int leagueId,
            @Query("season") int season
    );

    // ===== LINEUPS =====
    @GET("fixtures/lineups")
    Call<FixtureLineupsResponse> getFixtureLineups(@Query("fixture") int fixtureId);

    // ===== STATISTICS =====
    @GET("fixtures/statistics")
    Call<FixtureStatisticsResponse> getFixtureStatistics(@Query("fixture") int fixtureId);

    // ===== EVENTS =====
    @GET("fixtures/events")
    Call<FixtureEventsResponse> getFixtureEvents(@Query("fixture") int fixtureId);

    // ===== HEAD TO HEAD =====
    @GET("fixtures/headtohead")
    Call<HeadToHeadResponse> getHeadToHead(
            @Query("h2h") String teamIds,
            @Query("last") int last
    );

    // ===== PREDICTIONS =====
    @GET("predictions")
    Call<PredictionsResponse> getPredictions(@Query("fixture") int fixtureId);

    // ===== INJURIES =====
    @GET("injuries")
    Call<InjuriesResponse> getInjuries(
            @Query("league") int leagueId,
            @Query("season") int season,
            @Query("fixture") int fixtureId
    );

    // ===== TRANSFERS =====
    @GET("transfers")
    Call<TransfersResponse> getTransfersByPlayer(@Query("player") int playerId);

    /**
     * Same path as getTransfersByPlayer, filtered by team instead.
     */
    @GET("transfers")
    Call<TransfersResponse> getTransfersByTeam(@Query("team") int teamId);

    // ===== PLAYERS =====
    @GET("players")
    Call<PlayersResponse> getPlayerById(
            @Query("id") int playerId,
            @Query("season") int season
    );

    /**
     * Returns the same PlayersResponse type as getPlayerById, here with a team filter.
     */
    @GET("players")
    Call<PlayersResponse> getPlayersByTeam(
            @Query("team") int teamId,
            @Query("season") int season
    );

    /**
     * The search text is URL-encoded and sent as given.
     */
    @GET("players")
    Call<PlayersResponse> searchPlayers(@Query("search") String name);

    // ===== TOP SCORERS/ASSISTS =====
    @GET("players/topscorers")
    Call<TopScorersResponse> getTopScorers(
            @Query("league") int leagueId,
            @Query("season") int season
    );

    /**
     * All four leaderboard endpoints share the TopScorersResponse model; only the path differs.
     */
    @GET("players/topassists")
    Call<TopScorersResponse> getTopAssists(
            @Query("league") int leagueId,
            @Query("season") int season
    );

    /**
     * Same league and season pair as the other leaderboards.
     */
    @GET("players/topyellowcards")
    Call<TopScorersResponse> getTopYellowCards(
            @Query("league") int leagueId,
            @Query("season") int season
    );

    /**
     * Same league and season pair as the other leaderboards.
     */
    @GET("players/topredcards")
    Call<TopScorersResponse> getTopRedCards(
            @Query("league") int leagueId,
            @Query("season") int season
    );

    // ===== SQUADS =====
    @GET("players/squads")
    Call<PlayersResponse> getSquad(@Query("team") int teamId);

    // ===== TEAMS =====
    @GET("teams")
    Call<TeamsResponse> getTeamById(@Query("id") int teamId);

    /**
     * Both league and season are always sent.
     */
    @GET("teams")
    Call<TeamsResponse> getTeamsByLeague(
            @Query("league") int leagueId,
            @Query("season") int season
    );

    /**
     * The search text is URL-encoded and sent as given.
     */
    @GET("teams")
    Call<TeamsResponse> searchTeams(@Query("search") String name);

    /**
     * The statistics response is parsed into the same TeamsResponse model as the plain teams
     * endpoints.
     */
    @GET("teams/statistics")
    Call<TeamsResponse> getTeamStatistics(
            @Query("league") int leagueId,
            @Query("season") int season,
            @Query("team") int teamId
    );

    /**
     * Also parsed as TeamsResponse, with only a team filter.
     */
    @GET("teams/seasons")
    Call<TeamsResponse> getTeamSeasons(@Query("team") int teamId);

    // ===== COACHES =====
    @GET("coachs")
    Call<CoachesResponse> getCoachByTeam(@Query("team") int teamId);

    // ===== TROPHIES =====
    @GET("trophies")
    Call<TrophiesResponse> getTrophiesByCoach(@Query("coach") int coachId);

    /**
     * Same path as getTrophiesByCoach, filtered by player.
     */
    @GET("trophies")
    Call<TrophiesResponse> getTrophiesByPlayer(@Query("player") int playerId);

    // ===== VENUES =====
    @GET("venues")
    Call<VenuesResponse> getVenueById(@Query("id") int venueId);

    /**
     * The search text is URL-encoded and sent as given.
     */
    @GET("venues")
    Call<VenuesResponse> searchVenues(@Query("search") String name);

    // ===== ODDS =====
    @GET("odds")
    Call<OddsResponse> getOddsByFixture(@Query("fixture") int fixtureId);

    /**
     * Takes a fixture id like getOddsByFixture but calls the separate odds/live path.
     */
    @GET("odds/live")
    Call<OddsResponse> getLiveOdds(@Query("fixture") int fixtureId);

    /**
     * No parameters; the whole list comes back in a SideBetsResponse.
     */
    @GET("odds/bets")
    Call<SideBetsResponse> getBetTypes();

    // ===== COUNTRIES =====
    @GET("countries")
    Call<CountriesResponse> getCountries();

    /**
     * Same path as getCountries with a search filter.
     */
    @GET("countries")
    Call<CountriesResponse> searchCountries(@Query("search") String name);

    // ===== PLAYER STATISTICS =====
    @GET("fixtures/players")
    Call<PlayersResponse> getFixturePlayerStats(@Query("fixture") int fixtureId);
}
