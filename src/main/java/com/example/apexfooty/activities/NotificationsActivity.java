/*
 * Keeps a capped goal-alert history as one JSON list in its own preferences file and shows it
 * newest first. Other code records entries through the static saveNotification, which reads the
 * list, puts the new item in front, trims it and writes it back. The activity loads the list once
 * in onCreate and switches between the list and an empty placeholder. A row with a fixture id
 * opens that match's detail screen, and Clear all deletes the stored list and empties the adapter.
 */
package com.example.apexfooty.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.R;
import com.example.apexfooty.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the in-app notifications / goal-alert history saved to SharedPreferences.
 */
public class NotificationsActivity extends LocaleAwareActivity {

    /**
     * Name of the preferences file; the list itself lives under the key "list".
     */
    private static final String PREF_NOTIFS = "notifications_history";
    /**
     * With a cap of 50, saving a 51st item drops the oldest one.
     */
    private static final int    MAX_NOTIFS   = 50;

    private RecyclerView rvNotifs;
    private LinearLayout layoutEmpty;
    private TextView     tvClearAll;
    private NotifAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        Toolbar toolbar = findViewById(R.id.toolbar_notifications);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The up arrow simply finishes, which returns to the previous screen.
        toolbar.setNavigationOnClickListener(v -> finish());

        rvNotifs     = findViewById(R.id.rv_notifications);
        layoutEmpty  = findViewById(R.id.layout_notif_empty);
        tvClearAll   = findViewById(R.id.tv_clear_all_notifs);

        List<NotifItem> items = loadNotifications();
        adapter = new NotifAdapter(items);
        rvNotifs.setLayoutManager(new LinearLayoutManager(this));
        rvNotifs.setAdapter(adapter);
        // The placeholder state is chosen once from the loaded list; rows saved while this screen
        // is open do not appear until it is reopened.
        showEmpty(items.isEmpty());

        // Storage is cleared before the adapter, and the empty state is shown at once without
        // reloading.
        tvClearAll.setOnClickListener(v -> {
            clearNotifications();
            adapter.clear();
            showEmpty(true);
        });
    }

    /**
     * Exactly one of list and placeholder is visible, and Clear all is hidden when there is
     * nothing to clear.
     */
    private void showEmpty(boolean empty) {
        layoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvNotifs.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvClearAll.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    // ── Storage ---------------------------------------------------------------

    public static void saveNotification(Context ctx, String title, String body,
                                        int fixtureId, String type) {
        // Each save is a full read-modify-write of the JSON string, so the newest item always ends
        // up at index 0.
        SharedPreferences prefs = ctx.getSharedPreferences(PREF_NOTIFS, MODE_PRIVATE);
        List<NotifItem> list = loadFromPrefs(prefs);
        NotifItem item = new NotifItem();
        item.title      = title;
        item.body       = body;
        item.fixtureId  = fixtureId;
        item.type       = type;
        item.timestamp  = System.currentTimeMillis();
        list.add(0, item);
        // subList gives a view of the first 50 entries, and it is serialized straight away.
        if (list.size() > MAX_NOTIFS) list = list.subList(0, MAX_NOTIFS);
        prefs.edit().putString("list", new Gson().toJson(list)).apply();
    }

    private List<NotifItem> loadNotifications() {
        return loadFromPrefs(getSharedPreferences(PREF_NOTIFS, MODE_PRIVATE));
    }

    private static List<NotifItem> loadFromPrefs(SharedPreferences prefs) {
        // A missing key reads as "[]", so the first launch yields an empty list.
        String json = prefs.getString("list", "[]");
        try {
            Type t = new TypeToken<ArrayList<NotifItem>>() {}.getType();
            List<NotifItem> list = new Gson().fromJson(json, t);
            // JSON "null" parses to null and malformed JSON throws; both cases yield an empty
            // list, so callers never get null.
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) { return new ArrayList<>(); }
    }

    private void clearNotifications() {
        // Removing the key makes the next load fall back to "[]".
        getSharedPreferences(PREF_NOTIFS, MODE_PRIVATE).edit().remove("list").apply();
    }

    // ── Model -----------------------------------------------------------------

    static class NotifItem {
        /**
         * A fixtureId of 0, the int default, means the entry has no match to open.
         */
        String title, body, type;
        int    fixtureId;
        long   timestamp;
    }

    // ── Adapter --------------------------------------------------------------

    class NotifAdapter extends RecyclerView.Adapter<NotifAdapter.VH> {

        private final List<NotifItem> items;

        NotifAdapter(List<NotifItem> items) {
            // The adapter keeps its own copy, so clear() does not change the list it was given.
            this.items = new ArrayList<>(items);
        }

        void clear() { items.clear(); notifyDataSetChanged(); }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notification_row, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH h, int pos) {
            NotifItem n = items.get(pos);
            h.tvTitle.setText(n.title);
            h.tvBody.setText(n.body);

            // Day, short month name and 24-hour time, in the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM · HH:mm", Locale.getDefault());
            h.tvTime.setText(sdf.format(new Date(n.timestamp)));

            // An unknown or null type falls back to the ball icon, the same one used for "goal".
            String icon;
            if ("live".equals(n.type))      icon = "🔴";
            else if ("goal".equals(n.type)) icon = "⚽";
            else if ("reminder".equals(n.type)) icon = "⏰";
            else icon = "⚽";
            h.tvIcon.setText(icon);

            // Only positive ids get a click handler, which passes the id to MatchDetailActivity
            // under Constants.EXTRA_FIXTURE_ID.
            if (n.fixtureId > 0) {
                h.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(
                            NotificationsActivity.this, MatchDetailActivity.class);
                    intent.putExtra(Constants.EXTRA_FIXTURE_ID, n.fixtureId);
                    startActivity(intent);
                });
            } else {
                // Recycled rows must not keep the previous item's click target
                h.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() { return items.size(); }

        class VH extends RecyclerView.ViewHolder {
            TextView tvIcon, tvTitle, tvBody, tvTime;
            VH(View v) {
                super(v);
                tvIcon  = v.findViewById(R.id.tv_notif_icon);
                tvTitle = v.findViewById(R.id.tv_notif_title);
                tvBody  = v.findViewById(R.id.tv_notif_body);
                tvTime  = v.findViewById(R.id.tv_notif_time);
            }
        }
    }
}
