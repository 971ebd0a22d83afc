/*
 * Shows the World Cup teams for a fixed league and season as a two-column grid of cards, and
 * tapping a card opens the team detail screen. onViewCreated binds the views, installs an empty
 * adapter and calls loadData, which the pull-to-refresh gesture and the retry button also call.
 * loadData hides every panel behind the shimmer and sends one asynchronous request. Its callback
 * stops the shimmer and the refresh spinner, then reveals the list, the empty panel or the error
 * panel. A non-empty team list is handed to the nested adapter, which swaps its list reference and
 * rebinds every card.
 */
package com.example.apexfooty.fragments.wc;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.example.apexfooty.R;
import com.example.apexfooty.activities.TeamDetailActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.response.TeamsResponse;
import com.example.apexfooty.utils.Constants;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WcTeamsFragment extends Fragment {

    /**
     * View references bound in onViewCreated. The helpers null-check shimmer but use the others
     * directly, so loadData must not run before these are set.
     */
    private RecyclerView       recyclerView;
    private ShimmerFrameLayout shimmer;
    private SwipeRefreshLayout swipeRefresh;
    private WcTeamsAdapter     teamsAdapter;
    private LinearLayout       layoutEmpty;
    private LinearLayout       layoutError;

    /**
     * Set only by a response that arrives, never by a failure.
     */
    private boolean dataLoaded = false;

    /**
     * Only inflates the layout. attachToRoot is false because the fragment manager adds the
     * returned view to the container itself.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wc_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rv_wc_tab);
        shimmer      = view.findViewById(R.id.shimmer_wc_tab);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_wc_tab);
        layoutEmpty  = view.findViewById(R.id.layout_empty_wc_tab);
        layoutError  = view.findViewById(R.id.layout_error_wc_tab);

        teamsAdapter = new WcTeamsAdapter(new ArrayList<>());
        // Two cards per row, so a list of 5 teams fills three rows and the last row holds one
        // card.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(teamsAdapter);
        recyclerView.setHasFixedSize(true);
        // Up to 20 cards scrolled off screen stay bound, so scrolling back to them skips
        // onBindViewHolder.
        recyclerView.setItemViewCacheSize(20);

        swipeRefresh.setColorSchemeResources(R.color.wc_gold);
        // A pull to refresh reuses loadData, and both callbacks turn the spinner off again.
        swipeRefresh.setOnRefreshListener(this::loadData);

        View btnRetry = view.findViewById(R.id.btn_retry_wc_tab);
        // The retry button is optional in the layout, hence the null check. Tapping it reloads
        // from the loading state.
        if (btnRetry != null) btnRetry.setOnClickListener(v -> loadData());

        // The adapter above is new and empty, so every view loads, a recreated one too.
        loadData();
    }

    /**
     * All visibility changes after the shimmer happen in this callback, on whichever outcome
     * Retrofit reports.
     */
    private void loadData() {
        showShimmer();
        ApiClient.getApiService(getContext())
                .getTeamsByLeague(Constants.WORLD_CUP_LEAGUE_ID, Constants.WORLD_CUP_SEASON)
                .enqueue(new Callback<TeamsResponse>() {
                    @Override
                    public void onResponse(Call<TeamsResponse> call,
                                           Response<TeamsResponse> response) {
                        // Callbacks can arrive after the fragment has left its host. Returning
                        // early keeps them from touching the views and adapter of a detached
                        // fragment.
                        if (!isAdded()) return;
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        dataLoaded = true;
                        // A non-2xx status, a missing body, or a null or empty list all end in the
                        // empty panel. Only a transport or conversion failure reaches onFailure.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().response != null
                                && !response.body().response.isEmpty()) {
                            // The list object from the body is passed as is and becomes the
                            // adapter's data.
                            teamsAdapter.updateData(
                                    response.body().response);
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            layoutError.setVisibility(View.GONE);
                        } else {
                            // The error panel needs no hiding here because showShimmer already hid
                            // it.
                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onFailure(Call<TeamsResponse> call,
                                          Throwable t) {
                        if (!isAdded()) return;
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        // showShimmer already hid the list and the empty panel, so only the error
                        // panel has to be shown.
                        layoutError.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Resets the screen to a loading state: the shimmer is shown when the layout has one, and all
     * three content panels are hidden, so a callback only has to reveal one of them.
     */
    private void showShimmer() {
        if (shimmer != null) {
            shimmer.startShimmer();
            shimmer.setVisibility(View.VISIBLE);
        }
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    private void stopShimmer() {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }

    /**
     * Binds TeamWrapper items into team cards. It keeps the list it is given, not a copy of it.
     */
    static class WcTeamsAdapter extends RecyclerView.Adapter<WcTeamsAdapter.TeamVH> {
        private List<TeamsResponse.TeamWrapper> teams;
        WcTeamsAdapter(List<TeamsResponse.TeamWrapper> teams) { this.teams = teams; }
        /**
         * Replaces the whole list and rebinds every card, with no per-item diff.
         */
        void updateData(List<TeamsResponse.TeamWrapper> newTeams) {
            this.teams = newTeams; notifyDataSetChanged();
        }
        @NonNull @Override
        public TeamVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_wc_team_card, parent, false);
            return new TeamVH(v);
        }
        @Override
        public void onBindViewHolder(@NonNull TeamVH holder, int position) {
            TeamsResponse.TeamWrapper item = teams.get(position);
            // Cards with no team object are blanked as a fresh card and get no click listener.
            if (item.team == null) {
                holder.tvName.setText("");
                holder.tvCountry.setText("");
                Glide.with(holder.itemView.getContext()).clear(holder.ivLogo);
                holder.itemView.setOnClickListener(null);
                return;
            }
            holder.tvName.setText(item.team.name);
            // With no logo, the pending image is cleared so a recycled card never keeps the
            // previous team's logo.
            if (item.team.logo != null)
                Glide.with(holder.itemView.getContext())
                        .load(item.team.logo)
                        .placeholder(R.drawable.ic_team_placeholder)
                        .into(holder.ivLogo);
            else Glide.with(holder.itemView.getContext()).clear(holder.ivLogo);
            holder.tvCountry.setText(item.team.country != null ? item.team.country : "");
            // The listener captures this item, so a tap opens the detail screen for the team bound
            // at bind time and passes its id as an extra.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), TeamDetailActivity.class);
                intent.putExtra(Constants.EXTRA_TEAM_ID, item.team.id);
                v.getContext().startActivity(intent);
            });
        }
        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return teams != null ? teams.size() : 0;
        }
        /**
         * Looks up the three child views once per inflated card, so binding does not search the
         * view tree again.
         */
        static class TeamVH extends RecyclerView.ViewHolder {
            ImageView ivLogo; TextView tvName, tvCountry;
            TeamVH(@NonNull View v) {
                super(v);
                ivLogo    = v.findViewById(R.id.iv_wc_team_logo);
                tvName    = v.findViewById(R.id.tv_wc_team_name);
                tvCountry = v.findViewById(R.id.tv_wc_team_country);
            }
        }
    }
}
