/*
 * Binds a list of Fixture models to RecyclerView rows, inflating one of two card layouts chosen by
 * a flag fixed at construction. Each bind fills team names and logos, then picks one of three
 * display modes from the fixture's short status code: live, finished or upcoming. Optional views
 * (live dot, league name and logo) are filled only when the chosen layout has them. Tapping a row
 * opens MatchDetailActivity for that fixture's id. updateData swaps the whole list and redraws
 * every row.
 */
package com.example.apexfooty.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.apexfooty.R;
import com.example.apexfooty.activities.MatchDetailActivity;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.utils.Constants;
import com.example.apexfooty.utils.DateUtils;

import java.util.List;

public class FixtureAdapter extends RecyclerView.Adapter<FixtureAdapter.FixtureViewHolder> {

    /**
     * Holds the caller's list reference as given, and updateData replaces it wholesale; it may be
     * null, in which case getItemCount reports zero rows and no bind happens.
     */
    private List<Fixture> fixtures;
    /**
     * Fixed for the adapter's lifetime, so every row of one adapter uses the same card layout.
     */
    private final boolean isHorizontal;

    public FixtureAdapter(List<Fixture> fixtures, boolean isHorizontal) {
        this.fixtures = fixtures;
        this.isHorizontal = isHorizontal;
    }

    /**
     * Because the whole list is swapped, no per-item change is reported; RecyclerView rebinds all
     * visible rows.
     */
    public void updateData(List<Fixture> newFixtures) {
        this.fixtures = newFixtures;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FixtureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The two layouts need not hold the same views, which is why binding null-checks liveDot,
        // tvLeague and ivLeagueLogo.
        int layoutId = isHorizontal ? R.layout.item_fixture_card_horizontal : R.layout.item_fixture_card;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new FixtureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FixtureViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so fixtures is non-null here.
        Fixture fixture = fixtures.get(position);
        Context context = holder.itemView.getContext();

        // Team Names
        holder.tvHomeTeam.setText(fixture.teams.home.name);
        holder.tvAwayTeam.setText(fixture.teams.away.name);

        // Team Logos
        Glide.with(context)
                .load(fixture.teams.home.logo)
                .placeholder(R.drawable.ic_team_placeholder)
                .into(holder.ivHomeLogo);

        // The placeholder shows while the logo loads, so a recycled row does not keep its previous
        // team's image.
        Glide.with(context)
                .load(fixture.teams.away.logo)
                .placeholder(R.drawable.ic_team_placeholder)
                .into(holder.ivAwayLogo);

        // Status & Score
        String status = fixture.fixture.status.shortStatus;
        // Live codes come first; a status in neither helper's set falls to the upcoming branch.
        if (isLiveStatus(status)) {
            // Goals are joined as text, e.g. home 2 and away 1 give "2 - 1".
            holder.tvScore.setText(fixture.goals.home + " - " + fixture.goals.away);
            // Elapsed minutes get an apostrophe, e.g. 67 becomes "67'".
            holder.tvStatus.setText(fixture.fixture.status.elapsed + "'");
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.live_red));
            // The live score is gold; the other branches set the layout's text_primary back, so a
            // recycled holder does not keep the gold.
            holder.tvScore.setTextColor(ContextCompat.getColor(context, R.color.accent_gold));
            if (holder.liveDot != null) holder.liveDot.setVisibility(View.VISIBLE);
        } else if (isFinished(status)) {
            // The three finished codes all show the same "FT" label; the score uses the live
            // branch's format.
            holder.tvScore.setText(fixture.goals.home + " - " + fixture.goals.away);
            holder.tvStatus.setText("FT");
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
            holder.tvScore.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
            if (holder.liveDot != null) holder.liveDot.setVisibility(View.GONE);
        } else {
            // Upcoming match
            holder.tvScore.setText(DateUtils.formatMatchTime(fixture.fixture.timestamp));
            holder.tvStatus.setText(DateUtils.formatMatchDate(fixture.fixture.timestamp));
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
            holder.tvScore.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
            if (holder.liveDot != null) holder.liveDot.setVisibility(View.GONE);
        }

        // League Info
        if (holder.tvLeague != null) {
            holder.tvLeague.setText(fixture.league.name);
        }
        if (holder.ivLeagueLogo != null) {
            Glide.with(context)
                    .load(fixture.league.logo)
                    .placeholder(R.drawable.ic_league_placeholder)
                    .into(holder.ivLeagueLogo);
        }

        // Click to open MatchDetail
        holder.itemView.setOnClickListener(v -> {
            // The listener captures this bind's fixture, and each rebind of a recycled holder
            // replaces it, so a click opens the row's current fixture.
            Intent intent = new Intent(context, MatchDetailActivity.class);
            // Only the id is passed, so the detail screen has to fetch the rest itself.
            intent.putExtra(Constants.EXTRA_FIXTURE_ID, fixture.fixture.id);
            context.startActivity(intent);
        });
    }

    /**
     * The constant is the receiver of equals, so a null status gives false rather than throwing.
     */
    private boolean isLiveStatus(String status) {
        return Constants.STATUS_LIVE_1H.equals(status) || Constants.STATUS_LIVE_2H.equals(status)
                || Constants.STATUS_HALF_TIME.equals(status) || Constants.STATUS_ET.equals(status)
                || Constants.STATUS_PENALTIES.equals(status);
    }

    private boolean isFinished(String status) {
        return Constants.STATUS_FINISHED.equals(status) || Constants.STATUS_FINISHED_AET.equals(status)
                || Constants.STATUS_FINISHED_PEN.equals(status);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return fixtures != null ? fixtures.size() : 0;
    }

    /**
     * Looks each view up once per inflated row; findViewById returns null for ids the chosen
     * layout lacks.
     */
    static class FixtureViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHomeLogo, ivAwayLogo, ivLeagueLogo;
        TextView tvHomeTeam, tvAwayTeam, tvScore, tvStatus, tvLeague;
        View liveDot;

        FixtureViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHomeLogo = itemView.findViewById(R.id.iv_home_logo);
            ivAwayLogo = itemView.findViewById(R.id.iv_away_logo);
            ivLeagueLogo = itemView.findViewById(R.id.iv_league_logo);
            tvHomeTeam = itemView.findViewById(R.id.tv_home_team);
            tvAwayTeam = itemView.findViewById(R.id.tv_away_team);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvLeague = itemView.findViewById(R.id.tv_league_name);
            liveDot = itemView.findViewById(R.id.view_live_dot);
        }
    }
}
