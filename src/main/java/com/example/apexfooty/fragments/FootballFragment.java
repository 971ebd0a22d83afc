/*
 * Shows a seven-day strip of date chips centred on today and a row of league chips, fetches the
 * selected day's fixtures with Retrofit, and lists them in a RecyclerView. A date change from a
 * chip, the previous/next buttons, a swipe or retry goes through loadFixtures, which shows the
 * shimmer and stores the day's full list in allFixtures once the reply arrives. A league change
 * doesn't call the server; it re-runs filterAndDisplay over allFixtures. selectedDateIndex and
 * selectedLeagueId are the shared state read by the highlight, label and filter methods.
 * onViewCreated must wire the views first, because the loader and the visibility toggles use the
 * view fields without null checks.
 */
package com.example.apexfooty.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.apexfooty.R;
import com.example.apexfooty.adapters.FixtureAdapter;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.models.response.FixturesResponse;
import com.example.apexfooty.utils.Constants;
import com.example.apexfooty.utils.DateUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballFragment extends Fragment {

    private RecyclerView rvFixtures;
    private SwipeRefreshLayout swipeRefresh;
    private ShimmerFrameLayout shimmer;
    private LinearLayout layoutEmpty;
    private LinearLayout layoutError;
    private TextView tvSelectedDate;
    private TextView tvMatchCount;
    private ImageButton btnPrevDay;
    private ImageButton btnNextDay;

    /**
     * Seven chips in day order, with indexes matching dateValues; an entry is null when its id
     * isn't found in the layout, and every loop over the array skips nulls.
     */
    private TextView[] dateChips;
    /**
     * yyyy-MM-dd strings sent to the API, one per chip.
     */
    private String[] dateValues;
    /**
     * Index 3 is today: buildDateChips starts three days back, so index 0 is today minus three and
     * index 3 lands on today.
     */
    private int selectedDateIndex = 3;
    /**
     * -1 means no league filter; any other value is compared with each fixture's league id.
     */
    private int selectedLeagueId = -1;

    private FixtureAdapter fixtureAdapter;
    /**
     * The unfiltered list for the selected date, replaced on each successful reply; it starts
     * empty, so filtering before the first reply shows the empty state.
     */
    private List<Fixture> allFixtures = new ArrayList<>();

    private View chipAll, chipPL, chipUCL, chipLaLiga, chipSerieA, chipBundesliga;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_football, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Chips are built before the first load so the request uses the chip's date rather than
        // the DateUtils fallback in loadFixtures.
        initViews(view);
        buildDateChips(view);
        buildLeagueChips(view);
        loadFixtures();
    }

    private void initViews(View view) {
        rvFixtures = view.findViewById(R.id.rv_fixtures_football);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_football);
        shimmer = view.findViewById(R.id.shimmer_football);
        layoutEmpty = view.findViewById(R.id.layout_empty_football);
        layoutError = view.findViewById(R.id.layout_error_football);
        tvSelectedDate = view.findViewById(R.id.tv_selected_date);
        tvMatchCount = view.findViewById(R.id.tv_match_count);
        btnPrevDay = view.findViewById(R.id.btn_prev_day);
        btnNextDay = view.findViewById(R.id.btn_next_day);

        // Starts empty; filterAndDisplay refills it through updateData.
        fixtureAdapter = new FixtureAdapter(new ArrayList<>(), false);
        rvFixtures.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFixtures.setAdapter(fixtureAdapter);
        rvFixtures.setHasFixedSize(true);
        rvFixtures.setItemViewCacheSize(20);

        swipeRefresh.setColorSchemeResources(R.color.primary_green, R.color.accent_gold);
        // A swipe reloads the current date; the spinner is stopped by whichever callback handles
        // the reply.
        swipeRefresh.setOnRefreshListener(this::loadFixtures);

        // Moves the selection back one day and stops at the ends, keeping the index within 0..6.
        btnPrevDay.setOnClickListener(v -> {
            if (selectedDateIndex > 0) {
                selectedDateIndex--;
                highlightSelectedChip();
                updateDateLabel();
                loadFixtures();
            }
        });

        // Reads dateChips.length, which is safe because buildDateChips runs in onViewCreated
        // before any click can reach this listener.
        btnNextDay.setOnClickListener(v -> {
            if (selectedDateIndex < dateChips.length - 1) {
                selectedDateIndex++;
                highlightSelectedChip();
                updateDateLabel();
                loadFixtures();
            }
        });

        // The retry button is optional in the layout; when present it repeats the request for the
        // same date.
        View retryBtn = view.findViewById(R.id.btn_retry_football);
        if (retryBtn != null) {
            retryBtn.setOnClickListener(v -> loadFixtures());
        }
    }

    private void buildDateChips(View view) {
        TextView chip0 = view.findViewById(R.id.chip_date_0);
        TextView chip1 = view.findViewById(R.id.chip_date_1);
        TextView chip2 = view.findViewById(R.id.chip_date_2);
        TextView chip3 = view.findViewById(R.id.chip_date_3);
        TextView chip4 = view.findViewById(R.id.chip_date_4);
        TextView chip5 = view.findViewById(R.id.chip_date_5);
        TextView chip6 = view.findViewById(R.id.chip_date_6);

        dateChips = new TextView[]{chip0, chip1, chip2, chip3, chip4, chip5, chip6};
        dateValues = new String[7];

        // Chips cover three days before today through three days after
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -3);

        // Locale.US keeps the date sent to the API in ASCII digits and the Gregorian calendar
        // whatever the app language.
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The label puts the day number above the short weekday name in the user's locale, so an
        // English chip reads "05" over "Mon".
        SimpleDateFormat labelFormat = new SimpleDateFormat("dd\nEEE", Locale.getDefault());

        for (int i = 0; i < 7; i++) {
            // The ISO value is stored before the null check, so dateValues is complete even when a
            // chip view is missing.
            dateValues[i] = isoFormat.format(cal.getTime());
            if (dateChips[i] != null) {
                dateChips[i].setText(labelFormat.format(cal.getTime()));
                // Copy of i for the lambda, since the loop variable isn't effectively final.
                final int index = i;
                dateChips[i].setOnClickListener(v -> {
                    selectedDateIndex = index;
                    highlightSelectedChip();
                    updateDateLabel();
                    loadFixtures();
                });
            }
            // One day per chip; Calendar carries month and year boundaries on its own.
            cal.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Applies the first highlight and label for index 3, which is today.
        highlightSelectedChip();
        updateDateLabel();
    }

    private void highlightSelectedChip() {
        // Guards calls made before buildDateChips has filled the array.
        if (dateChips == null) return;
        for (int i = 0; i < dateChips.length; i++) {
            TextView chip = dateChips[i];
            if (chip == null) continue;
            if (i == selectedDateIndex) {
                chip.setBackgroundResource(R.drawable.bg_chip_selected);
                chip.setTextColor(getResources().getColor(R.color.primary_dark, null));
            } else {
                chip.setBackgroundResource(R.drawable.bg_chip_unselected);
                chip.setTextColor(getResources().getColor(R.color.text_secondary, null));
            }
        }
    }

    private void updateDateLabel() {
        // Does nothing until both the label view and the date strings exist.
        if (tvSelectedDate == null || dateValues == null) return;
        try {
            // Parses the stored ISO string back into a Date to print a long label with the full
            // weekday, day, short month and year; if parsing throws, the raw yyyy-MM-dd text is
            // shown instead.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat output = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault());
            Date d = input.parse(dateValues[selectedDateIndex]);
            tvSelectedDate.setText(output.format(d));
        } catch (Exception e) {
            tvSelectedDate.setText(dateValues[selectedDateIndex]);
        }
    }

    private void buildLeagueChips(View view) {
        chipAll = view.findViewById(R.id.chip_league_all);
        chipPL = view.findViewById(R.id.chip_league_pl);
        chipUCL = view.findViewById(R.id.chip_league_ucl);
        chipLaLiga = view.findViewById(R.id.chip_league_laliga);
        chipSerieA = view.findViewById(R.id.chip_league_seriea);
        chipBundesliga = view.findViewById(R.id.chip_league_bundesliga);

        // The all chip uses -1, the same value selectedLeagueId treats as no filter.
        setLeagueChipClick(chipAll, -1);
        setLeagueChipClick(chipPL, Constants.PREMIER_LEAGUE_ID);
        setLeagueChipClick(chipUCL, Constants.CHAMPIONS_LEAGUE_ID);
        setLeagueChipClick(chipLaLiga, Constants.LA_LIGA_ID);
        setLeagueChipClick(chipSerieA, Constants.SERIE_A_ID);
        setLeagueChipClick(chipBundesliga, Constants.BUNDESLIGA_ID);

        updateLeagueChipColors();
    }

    private void setLeagueChipClick(View chip, int leagueId) {
        if (chip == null) return;
        // A league choice only re-filters the cached allFixtures, since the date request carries
        // no league.
        chip.setOnClickListener(v -> {
            selectedLeagueId = leagueId;
            updateLeagueChipColors();
            filterAndDisplay();
        });
    }

    private void updateLeagueChipColors() {
        View[] chips = {chipAll, chipPL, chipUCL, chipLaLiga, chipSerieA, chipBundesliga};
        // League ids in chip order; -1 stands for all leagues
        int[] ids = {-1, Constants.PREMIER_LEAGUE_ID, Constants.CHAMPIONS_LEAGUE_ID, Constants.LA_LIGA_ID,
                Constants.SERIE_A_ID, Constants.BUNDESLIGA_ID};
        for (int i = 0; i < chips.length; i++) {
            if (chips[i] == null) continue;
            // The comparison runs index by index, so ids must keep the same order as chips; at
            // most one chip matches selectedLeagueId.
            boolean selected = ids[i] == selectedLeagueId;
            chips[i].setBackgroundResource(selected ? R.drawable.bg_league_chip_selected : R.drawable.bg_league_chip_unselected);
            // Only a TextView chip gets its text colour changed; any other view gets the
            // background alone.
            if (chips[i] instanceof TextView) {
                ((TextView) chips[i]).setTextColor(getResources().getColor(
                        selected ? R.color.primary_dark : R.color.text_secondary, null));
            }
        }
    }

    private void loadFixtures() {
        showShimmer();
        // Falls back to DateUtils.getTodayDate() when the chips haven't been built or the index is
        // past the array.
        String date = (dateValues != null && selectedDateIndex < dateValues.length)
                ? dateValues[selectedDateIndex]
                : DateUtils.getTodayDate();
        // A reply for a date no longer selected (the user moved on meanwhile) is dropped.
        final int index = selectedDateIndex;
        // Sends the saved timezone with the date, so the day's fixtures are split by that zone's
        // time rather than the device zone.
        ApiClient.getApiService(getContext()).getFixturesByDate(date, getContext()
                        .getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE)
                        .getString(Constants.PREF_TIMEZONE, Constants.DEFAULT_TIMEZONE))
                .enqueue(new Callback<FixturesResponse>() {
                    @Override
                    public void onResponse(Call<FixturesResponse> call, Response<FixturesResponse> response) {
                        // A dropped reply leaves the shimmer and spinner for the newer request's
                        // callback to clear.
                        if (index != selectedDateIndex) return;
                        hideShimmer();
                        swipeRefresh.setRefreshing(false);
                        // A non-2xx status, a missing body or a null fixture list each count as an
                        // error, and allFixtures then keeps its earlier list.
                        if (response.isSuccessful() && response.body() != null && response.body().response != null) {
                            // Replaces rather than appends, so the league filter always runs over
                            // this date alone.
                            allFixtures = response.body().response;
                            filterAndDisplay();
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onFailure(Call<FixturesResponse> call, Throwable t) {
                        if (index != selectedDateIndex) return;
                        hideShimmer();
                        swipeRefresh.setRefreshing(false);
                        showError();
                    }
                });
    }

    private void filterAndDisplay() {
        List<Fixture> fixtures;
        // With no filter the cached list itself goes to the adapter; otherwise a new list keeps
        // only fixtures whose league id matches and drops those with a null league.
        if (selectedLeagueId == -1) {
            fixtures = allFixtures;
        } else {
            fixtures = allFixtures.stream()
                    .filter(f -> f.league != null && f.league.id == selectedLeagueId)
                    .collect(Collectors.toList());
        }
        // When empty, the adapter isn't updated: the list is hidden, not cleared, so its old rows
        // stay in the adapter.
        if (fixtures.isEmpty()) {
            rvFixtures.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            if (tvMatchCount != null) tvMatchCount.setText("0 matches");
        } else {
            fixtureAdapter.updateData(fixtures);
            rvFixtures.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
            layoutError.setVisibility(View.GONE);
            // The count reflects the filtered list, so 12 fixtures with 3 in the chosen league
            // shows "3 matches".
            if (tvMatchCount != null) tvMatchCount.setText(fixtures.size() + " matches");
        }
    }

    private void showShimmer() {
        // The shimmer is optional in the layout, so it is started and shown only when found.
        if (shimmer != null) { shimmer.startShimmer(); shimmer.setVisibility(View.VISIBLE); }
        // Hides every other state so only the loading placeholder shows; a handled reply then
        // makes exactly one of list, empty view or error visible.
        rvFixtures.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    private void hideShimmer() {
        // Stops the animation as well as hiding it, so it doesn't keep running while hidden.
        if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
    }

    private void showError() {
        // The error state hides the list and empty view and leaves the match count text as it was.
        rvFixtures.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
    }
}
