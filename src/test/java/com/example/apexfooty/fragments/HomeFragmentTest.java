package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        StubApi.start();
    }

    @Test
    public void homeListsTheLiveAndTodaysMatchesTheApiServes() throws Exception {
        List<Fixture> live = ApiClient.getApiService(RuntimeEnvironment.getApplication())
                .getLiveFixtures("all").execute().body().response;
        List<Fixture> today = ApiClient.getApiService(RuntimeEnvironment.getApplication())
                .getFixturesByDate(DateUtils.getTodayDate(), "Asia/Kathmandu").execute().body().response;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rvLive = main.findViewById(R.id.rv_live_matches);
        RecyclerView rvToday = main.findViewById(R.id.rv_today_matches);
        StubApi.await(() -> rvLive.getAdapter().getItemCount() > 0
                && rvToday.getAdapter().getItemCount() > 0);

        assertEquals(live.size(), rvLive.getAdapter().getItemCount());
        assertEquals(String.valueOf(live.size()),
                ((TextView) main.findViewById(R.id.tv_live_count)).getText().toString());
        assertEquals(today.size(), rvToday.getAdapter().getItemCount());
    }
}
