/*
 * Holds typed references to the views of the football fixtures screen, whose root is a
 * LinearLayout. The inflate methods inflate the layout and pass its root to bind, or bind can be
 * called on an existing tree. bind resolves twenty-three child views by id in a fixed order and
 * throws at the first one missing, naming it. After all lookups succeed, it casts the root and
 * passes everything to the private constructor, which stores each reference in a final field.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Unlike the favorites binding, the SwipeRefreshLayout here sits below the root and is found by
 * lookup, so the final root cast is the only place a wrong root type shows up.
 */
public final class FragmentFootballBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnNextDay;

    @NonNull
    public final ImageButton btnPrevDay;

    @NonNull
    public final AppCompatButton btnRetryFootball;

    /**
     * chipDate0 through chipDate6 are seven separate fields rather than an array, so code that
     * treats them as a sequence has to list them itself.
     */
    @NonNull
    public final TextView chipDate0;

    @NonNull
    public final TextView chipDate1;

    @NonNull
    public final TextView chipDate2;

    @NonNull
    public final TextView chipDate3;

    @NonNull
    public final TextView chipDate4;

    @NonNull
    public final TextView chipDate5;

    @NonNull
    public final TextView chipDate6;

    /**
     * The six league chips are plain TextViews, each bound independently; one of them,
     * chipLeagueAll, stands beside the five named leagues.
     */
    @NonNull
    public final TextView chipLeagueAll;

    @NonNull
    public final TextView chipLeagueBundesliga;

    @NonNull
    public final TextView chipLeagueLaliga;

    @NonNull
    public final TextView chipLeaguePl;

    @NonNull
    public final TextView chipLeagueSeriea;

    @NonNull
    public final TextView chipLeagueUcl;

    @NonNull
    public final LinearLayout layoutEmptyFootball;

    @NonNull
    public final LinearLayout layoutErrorFootball;

    @NonNull
    public final RecyclerView rvFixturesFootball;

    @NonNull
    public final ShimmerFrameLayout shimmerFootball;

    /**
     * A descendant of the root LinearLayout rather than the root itself, so getRoot does not
     * return it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshFootball;

    @NonNull
    public final TextView tvMatchCount;

    @NonNull
    public final TextView tvSelectedDate;

    /**
     * Private, so instances come only from bind. Many parameters share the TextView type, so
     * swapping two in the call from bind would compile and silently give a field the wrong view.
     */
    private FragmentFootballBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnNextDay,
            @NonNull ImageButton btnPrevDay, @NonNull AppCompatButton btnRetryFootball,
            @NonNull TextView chipDate0, @NonNull TextView chipDate1, @NonNull TextView chipDate2,
            @NonNull TextView chipDate3, @NonNull TextView chipDate4, @NonNull TextView chipDate5,
            @NonNull TextView chipDate6, @NonNull TextView chipLeagueAll,
            @NonNull TextView chipLeagueBundesliga, @NonNull TextView chipLeagueLaliga,
            @NonNull TextView chipLeaguePl, @NonNull TextView chipLeagueSeriea,
            @NonNull TextView chipLeagueUcl, @NonNull LinearLayout layoutEmptyFootball,
            @NonNull LinearLayout layoutErrorFootball, @NonNull RecyclerView rvFixturesFootball,
            @NonNull ShimmerFrameLayout shimmerFootball,
            @NonNull SwipeRefreshLayout swipeRefreshFootball, @NonNull TextView tvMatchCount,
            @NonNull TextView tvSelectedDate) {
        this.rootView = rootView;
        this.btnNextDay = btnNextDay;
        this.btnPrevDay = btnPrevDay;
        this.btnRetryFootball = btnRetryFootball;
        this.chipDate0 = chipDate0;
        this.chipDate1 = chipDate1;
        this.chipDate2 = chipDate2;
        this.chipDate3 = chipDate3;
        this.chipDate4 = chipDate4;
        this.chipDate5 = chipDate5;
        this.chipDate6 = chipDate6;
        this.chipLeagueAll = chipLeagueAll;
        this.chipLeagueBundesliga = chipLeagueBundesliga;
        this.chipLeagueLaliga = chipLeagueLaliga;
        this.chipLeaguePl = chipLeaguePl;
        this.chipLeagueSeriea = chipLeagueSeriea;
        this.chipLeagueUcl = chipLeagueUcl;
        this.layoutEmptyFootball = layoutEmptyFootball;
        this.layoutErrorFootball = layoutErrorFootball;
        this.rvFixturesFootball = rvFixturesFootball;
        this.shimmerFootball = shimmerFootball;
        this.swipeRefreshFootball = swipeRefreshFootball;
        this.tvMatchCount = tvMatchCount;
        this.tvSelectedDate = tvSelectedDate;
    }

    /**
     * Typed as LinearLayout rather than View, so callers can use LinearLayout methods on the root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; equivalent to the three-argument form with null
     * and false.
     */
    @NonNull
    public static FragmentFootballBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static FragmentFootballBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the new root instead of parent, which bind needs;
        // parent, when given, still supplies layout params for that root.
        View root = inflater.inflate(R.layout.fragment_football, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout. This is checked only by the cast at the end, after all
     * lookups succeed, so a missing child is reported before a wrong root type.
     */
    @NonNull
    public static FragmentFootballBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // id is set before every lookup so that a break reports the view that failed; for example,
        // if chip_date_3 is absent, the lookups for chip_date_0 to chip_date_2 have already
        // succeeded and id holds R.id.chip_date_3.
        missingId: {
            id = R.id.btn_next_day;
            ImageButton btnNextDay = ViewBindings.findChildViewById(rootView, id);
            if (btnNextDay == null) {
                break missingId;
            }

            id = R.id.btn_prev_day;
            ImageButton btnPrevDay = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevDay == null) {
                break missingId;
            }

            id = R.id.btn_retry_football;
            AppCompatButton btnRetryFootball = ViewBindings.findChildViewById(rootView, id);
            if (btnRetryFootball == null) {
                break missingId;
            }

            id = R.id.chip_date_0;
            TextView chipDate0 = ViewBindings.findChildViewById(rootView, id);
            if (chipDate0 == null) {
                break missingId;
            }

            id = R.id.chip_date_1;
            TextView chipDate1 = ViewBindings.findChildViewById(rootView, id);
            if (chipDate1 == null) {
                break missingId;
            }

            id = R.id.chip_date_2;
            TextView chipDate2 = ViewBindings.findChildViewById(rootView, id);
            if (chipDate2 == null) {
                break missingId;
            }

            id = R.id.chip_date_3;
            TextView chipDate3 = ViewBindings.findChildViewById(rootView, id);
            if (chipDate3 == null) {
                break missingId;
            }

            id = R.id.chip_date_4;
            TextView chipDate4 = ViewBindings.findChildViewById(rootView, id);
            if (chipDate4 == null) {
                break missingId;
            }

            id = R.id.chip_date_5;
            TextView chipDate5 = ViewBindings.findChildViewById(rootView, id);
            if (chipDate5 == null) {
                break missingId;
            }

            id = R.id.chip_date_6;
            TextView chipDate6 = ViewBindings.findChildViewById(rootView, id);
            if (chipDate6 == null) {
                break missingId;
            }

            id = R.id.chip_league_all;
            TextView chipLeagueAll = ViewBindings.findChildViewById(rootView, id);
            if (chipLeagueAll == null) {
                break missingId;
            }

            id = R.id.chip_league_bundesliga;
            TextView chipLeagueBundesliga = ViewBindings.findChildViewById(rootView, id);
            if (chipLeagueBundesliga == null) {
                break missingId;
            }

            id = R.id.chip_league_laliga;
            TextView chipLeagueLaliga = ViewBindings.findChildViewById(rootView, id);
            if (chipLeagueLaliga == null) {
                break missingId;
            }

            id = R.id.chip_league_pl;
            TextView chipLeaguePl = ViewBindings.findChildViewById(rootView, id);
            if (chipLeaguePl == null) {
                break missingId;
            }

            id = R.id.chip_league_seriea;
            TextView chipLeagueSeriea = ViewBindings.findChildViewById(rootView, id);
            if (chipLeagueSeriea == null) {
                break missingId;
            }

            id = R.id.chip_league_ucl;
            TextView chipLeagueUcl = ViewBindings.findChildViewById(rootView, id);
            if (chipLeagueUcl == null) {
                break missingId;
            }

            id = R.id.layout_empty_football;
            LinearLayout layoutEmptyFootball = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyFootball == null) {
                break missingId;
            }

            id = R.id.layout_error_football;
            LinearLayout layoutErrorFootball = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorFootball == null) {
                break missingId;
            }

            id = R.id.rv_fixtures_football;
            RecyclerView rvFixturesFootball = ViewBindings.findChildViewById(rootView, id);
            if (rvFixturesFootball == null) {
                break missingId;
            }

            id = R.id.shimmer_football;
            ShimmerFrameLayout shimmerFootball = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFootball == null) {
                break missingId;
            }

            // Found among the views below rootView; the root itself is not a candidate for this
            // lookup.
            id = R.id.swipe_refresh_football;
            SwipeRefreshLayout swipeRefreshFootball = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshFootball == null) {
                break missingId;
            }

            id = R.id.tv_match_count;
            TextView tvMatchCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchCount == null) {
                break missingId;
            }

            id = R.id.tv_selected_date;
            TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDate == null) {
                break missingId;
            }

            // Every argument is non-null here; the cast to LinearLayout throws ClassCastException
            // if the root is of another type.
            return new FragmentFootballBinding((LinearLayout) rootView, btnNextDay, btnPrevDay,
                    btnRetryFootball, chipDate0, chipDate1, chipDate2, chipDate3, chipDate4,
                    chipDate5, chipDate6, chipLeagueAll, chipLeagueBundesliga, chipLeagueLaliga,
                    chipLeaguePl, chipLeagueSeriea, chipLeagueUcl, layoutEmptyFootball,
                    layoutErrorFootball, rvFixturesFootball, shimmerFootball, swipeRefreshFootball,
                    tvMatchCount, tvSelectedDate);
        }
        // Turns the numeric id into a readable name of the form package:id/tv_selected_date, so
        // the exception shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
