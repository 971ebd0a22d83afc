/*
 * Builds the World Cup screen from three pieces that onViewCreated wires in order: a countdown
 * banner, a five-tab pager, and an alerts button that toggles league 1 through FavoritesManager.
 * The countdown reads the wall clock once against a fixed UTC start instant, then lets a
 * CountDownTimer repaint the digits every second. That timer is the only state kept across
 * callbacks, and onDestroyView cancels it so ticks stop with the view. Tab titles are bound by
 * position only, so they follow whatever page order WorldCupPagerAdapter creates.
 */
package com.example.apexfooty.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.example.apexfooty.R;
import com.example.apexfooty.adapters.WorldCupPagerAdapter;
import com.example.apexfooty.utils.FavoritesManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class WorldCupFragment extends Fragment {

    /**
     * Computed once when the class loads, so every instance counts down to the same instant;
     * buildWcStartMillis explains how it is built.
     */
    private static final long WC_START_MILLIS = buildWcStartMillis();

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Kept so onDestroyView can cancel it; it stays null when the start has already passed.
     */
    private CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_worldcup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupHeroBanner(view);
        setupTabs(view);

        // The button is optional in the layout; without it no alerts toggle is wired.
        TextView btnAlerts = view.findViewById(R.id.btn_wc_alerts);
        if (btnAlerts != null) {
            // League id 1 is the World Cup
            boolean isFav = FavoritesManager.isFavoriteLeague(
                    requireContext(), 1);
            // The label shows the stored favourite state as it was when the view was created.
            btnAlerts.setText(isFav ? "✓ Enabled" : "Enable");
            btnAlerts.setOnClickListener(v -> {
                // The value toggleLeague returns is taken as the new state, and both the label and
                // the toast are driven from it.
                boolean enabled = FavoritesManager.toggleLeague(
                        requireContext(), 1);
                btnAlerts.setText(enabled ? "✓ Enabled" : "Enable");
                Toast.makeText(getContext(),
                        enabled ? "World Cup alerts enabled!" : "World Cup alerts disabled",
                        Toast.LENGTH_SHORT).show();
            });
        }
    }

    private void setupHeroBanner(View view) {
        TextView tvDays    = view.findViewById(R.id.tv_countdown_days);
        TextView tvHours   = view.findViewById(R.id.tv_countdown_hours);
        TextView tvMinutes = view.findViewById(R.id.tv_countdown_minutes);
        TextView tvSeconds = view.findViewById(R.id.tv_countdown_seconds);
        TextView tvStatus  = view.findViewById(R.id.tv_wc_status);

        // A positive diff means the start is still ahead; zero or less means it has been reached.
        long diff = WC_START_MILLIS - System.currentTimeMillis();
        // At or past the start, no timer is created, the digits are zeroed and countDownTimer
        // stays null.
        if (diff <= 0) {
            if (tvStatus != null)
                tvStatus.setText("🏆 FIFA World Cup 2026 · In Progress");
            if (tvDays    != null) tvDays.setText("00");
            if (tvHours   != null) tvHours.setText("00");
            if (tvMinutes != null) tvMinutes.setText("00");
            if (tvSeconds != null) tvSeconds.setText("00");
            return;
        }

        if (tvStatus != null)
            tvStatus.setText("⏳ Countdown to Kick-off");

        // Counts down the whole remaining span in one-second steps; onTick receives the
        // milliseconds still left.
        countDownTimer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long ms) {
                // Ticks can arrive after the fragment is detached, and view updates are skipped
                // then.
                if (!isAdded()) return;
                // Each field takes the remainder below the next larger unit; for example,
                // 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1 second, shown as 01 01
                // 01 01.
                long days    = ms / 86_400_000L;
                long hours   = (ms % 86_400_000L) / 3_600_000L;
                long minutes = (ms % 3_600_000L)  / 60_000L;
                long seconds = (ms % 60_000L)      / 1_000L;

                if (tvDays    != null) tvDays.setText(String.format("%02d", days));
                if (tvHours   != null) tvHours.setText(String.format("%02d", hours));
                if (tvMinutes != null) tvMinutes.setText(String.format("%02d", minutes));
                if (tvSeconds != null) tvSeconds.setText(String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                // onFinish can also fire after detachment, so it uses the same guard before it
                // switches the banner to the in-progress state.
                if (!isAdded()) return;
                if (tvStatus != null)
                    tvStatus.setText("🏆 FIFA World Cup 2026 · In Progress");
                if (tvDays    != null) tvDays.setText("00");
                if (tvHours   != null) tvHours.setText("00");
                if (tvMinutes != null) tvMinutes.setText("00");
                if (tvSeconds != null) tvSeconds.setText("00");
            }
        }.start();
    }

    private void setupTabs(View view) {
        tabLayout = view.findViewById(R.id.tab_layout_wc);
        viewPager = view.findViewById(R.id.vp_worldcup);

        // The adapter is given this fragment as its host.
        WorldCupPagerAdapter adapter = new WorldCupPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one, so nearby tabs keep their views
        // and do not rerun their requests on every swipe.
        viewPager.setOffscreenPageLimit(2);

        // Titles are set by position alone; a position above 4 would get no title.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0: tab.setText("Fixtures");   break;
                case 1: tab.setText("Groups");     break;
                case 2: tab.setText("Standings");  break;
                case 3: tab.setText("Teams");      break;
                case 4: tab.setText("Top Scorers"); break;
            }
        }).attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks from writing to TextViews of a destroyed view; the null
        // records that no timer is running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private static long buildWcStartMillis() {
        // The UTC zone makes the instant the same whatever the device's time zone is.
        java.util.Calendar cal = java.util.Calendar.getInstance(
                java.util.TimeZone.getTimeZone("UTC"));
        cal.set(2026, java.util.Calendar.JUNE, 11, 18, 0, 0);
        // getInstance starts from the current time and set(...) leaves milliseconds alone, so they
        // are zeroed here to get an exact instant.
        cal.set(java.util.Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
