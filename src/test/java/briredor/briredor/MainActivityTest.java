/*
 * Drives MainActivity under Robolectric against a local StoreBackend and checks what the list
 * shows after launch, search, category taps, pull-to-refresh, back presses and row taps. Each test
 * starts its own backend on a free port, points RequestToServer.baseUrl at it and only then
 * launches, so the first feed request reaches it. Answers arrive on the main looper, so every
 * action is followed by StartApp.waitFor, which idles that looper until the expected rows are in.
 * Rows are compared as the "Kind: names" strings that StartApp.rows builds.
 */
package briredor.briredor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import briredor.backend.StoreBackend;
import briredor.briredor.Models.BotId;
import briredor.briredor.Models.pwaId;
import briredor.briredor.RequestToServer.RequestToServer;

import static briredor.briredor.StartApp.launch;
import static briredor.briredor.StartApp.rows;
import static briredor.briredor.StartApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store screen, driven on MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class MainActivityTest {
    /**
     * The category strip row, which heads the list in every mode, even when a search or filter
     * matches nothing.
     */
    private static final String STRIP = "CategoryList: Social, Fashion, Game, Fun, Tools, Education, Health, News, Shops";
    // entries.json also holds two Game entries, matching "quiz", with an empty or no platform list:
    // the feed, the search and the category filter leave them out.
    private static final List<String> FEED = Arrays.asList(STRIP, "BotApp: NewsBriefBot", "BotApp: QuizDuel",
            "PWAApp: Pocket Planner", "PWAApp: Step Counter", "SlackApp: Standup", "SlackApp: Word Coach");

    /**
     * A new backend is made for each test and stopped after it, so no test sees another's server.
     */
    private StoreBackend backend;
    private MainActivity activity;

    @Before
    public void startBackendAndApp() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl reads back the one actually bound.
        backend = new StoreBackend(0);
        // Launching requests the feed at once, so the address has to be set before launch().
        RequestToServer.baseUrl = backend.baseUrl();
        activity = launch();
        // Seven rows: the strip plus the six entries that have a platform.
        waitFor(() -> rows(activity).size() == FEED.size());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /** Waits for the answer that follows an action and returns what the list shows then. */
    private List<String> rowsAfter(Runnable action, int expectedRows) throws InterruptedException {
        action.run();
        // The row count alone is not enough: a refresh already starts at FEED.size() rows, so only
        // the hidden progress bar shows that the answer was handled.
        waitFor(() -> rows(activity).size() == expectedRows && view(R.id.progressBarRequest).getVisibility() == View.GONE);
        // waitFor gives up after 500 tries, about ten seconds, without failing, so this assert is
        // what turns a timeout into a test failure.
        assertEquals(View.GONE, view(R.id.progressBarRequest).getVisibility());
        return rows(activity);
    }

    private void tapCategory(String name) {
        // The strip is child 0 of the main list and is itself a RecyclerView; only its attached
        // children are searched, and a name with no match taps nothing.
        RecyclerView strip = (RecyclerView) ((RecyclerView) view(R.id.recyclerviewMain)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView item = (TextView) strip.getChildAt(i);
            if (item.getText().toString().equals(name)) {
                item.performClick();
            }
        }
    }

    private void search(String text) {
        ((EditText) view(R.id.searchBox)).setText(text);
        view(R.id.SearchButton).performClick();
    }

    private int contextId() {
        // The default of -1 tells an unwritten key apart from a stored 0.
        return activity.getSharedPreferences("contextVariablesStore", Context.MODE_PRIVATE).getInt("contextId", -1);
    }

    @Test
    public void launcherShowsStripAndFeed() {
        assertEquals(FEED, rows(activity));
        assertEquals(View.GONE, view(R.id.progressBarRequest).getVisibility());
        // The launch asks for both permissions together, in this order.
        assertArrayEquals(new String[] {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void permissionAnswerKeepsOrClosesActivity() {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Request code 1 with both granted leaves the activity running.
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(activity.isFinishing());
        // A single denial finishes the activity, even though the other permission was granted.
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pullToRefreshReloadsFeedOnce() throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) view(R.id.swipeRefreshLayout);
        // The listener that a pull calls
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The field is private and has no getter, so reflection is the only way to reach it; a
        // rename in the support library breaks this test.
        field.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener listener = (SwipeRefreshLayout.OnRefreshListener) field.get(swipe);
        List<String> shown = rowsAfter(() -> {
            // Calling the listener directly stands in for the pull gesture itself.
            listener.onRefresh();
            // Checked before waitFor idles the looper, so the answer has not been handled yet and
            // the request is still in flight.
            assertFalse(swipe.isEnabled());
            assertEquals(View.VISIBLE, view(R.id.progressBarRequest).getVisibility());
        }, FEED.size());
        assertEquals(FEED, shown);
        assertTrue(swipe.isEnabled());
        // A pull that fails still ends: the spinner goes and a new pull can retry.
        backend.stop();
        // With the server gone the request fails, and the list keeps only the strip: one row.
        assertEquals(Arrays.asList(STRIP), rowsAfter(listener::onRefresh, 1));
        assertTrue(swipe.isEnabled());
    }

    @Test
    public void searchShowsStripAndMatches() throws Exception {
        // Upper-case text checks that matching ignores case; the strip plus two matching entries
        // gives three rows.
        assertEquals(Arrays.asList(STRIP, "BotApp: QuizDuel", "SlackApp: Word Coach"), rowsAfter(() -> search("QUIZ"), 3));
    }

    @Test
    public void searchWithEmptyFieldOrNoMatch() throws Exception {
        // An empty search brings back the whole feed.
        assertEquals(FEED, rowsAfter(() -> search(""), FEED.size()));
        assertEquals(Arrays.asList(STRIP), rowsAfter(() -> search("no such bot"), 1));
    }

    @Test
    public void categoryTapStoresContextAndFilters() throws Exception {
        // Tools is the fifth name in the strip but its stored id is 2, so ids do not follow strip
        // position.
        assertEquals(Arrays.asList(STRIP, "PWAApp: Pocket Planner", "SlackApp: Standup"), rowsAfter(() -> tapCategory("Tools"), 3));
        assertEquals(2, contextId());
        assertEquals(Arrays.asList(STRIP), rowsAfter(() -> tapCategory("Fashion"), 1));
        // Fashion's id is 9, and no entry with a platform falls under it.
        assertEquals(9, contextId());
    }

    @Test
    public void backReloadsFeedInCategoryModeAndLeavesInFeedMode() throws Exception {
        // Game leaves two rows: the strip and one entry.
        rowsAfter(() -> tapCategory("Game"), 2);
        // In category mode, back reloads the feed and resets the stored id to 0 rather than
        // leaving the screen.
        assertEquals(FEED, rowsAfter(activity::onBackPressed, FEED.size()));
        assertEquals(0, contextId());
        assertFalse(activity.isFinishing());
        // A second back, now in feed mode, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private String opened(int row) {
        RecyclerView list = (RecyclerView) view(R.id.recyclerviewMain);
        View item = list.getChildAt(row);
        // A row holds either a bot image or a PWA image, and its logo must have loaded before the
        // tap.
        assertNotNull(((ImageView) item.findViewById(item.findViewById(R.id.img_bot) != null ? R.id.img_bot : R.id.img_pwa)).getDrawable());
        item.findViewById(R.id.linearLayoutBot).performClick();
        // Each tap starts an activity whose data is the address opened, so that address is read
        // from the next started activity.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void eachRowOpensItsAddress() throws Exception {
        // Row 0 is the strip, so the bot row sits at index 1.
        assertEquals("https://telegram.me/NewsBriefBot", opened(1));
        assertEquals("https://planner.example/app/", opened(3));
        assertEquals("https://slack.com/app_redirect?app=A0STANDUP", opened(5));

        // Entries are added straight to botList, bypassing the server, to check rows built from
        // in-memory models; the address opened below is built from "EchoBot".
        activity.botList.add(new BotId("EchoBot", "Repeats what you say", new String[] {"EchoBot", "echo_slack"}, 1, 1, ""));
        activity.botList.add(new pwaId("Notes", "Notes in the browser", 2, 2, "", "https://notes.example/"));
        activity.adapter.notifyDataSetChanged();
        // With the tall screen of the test's config all nine rows are attached, so child index
        // equals list position.
        waitFor(() -> rows(activity).size() == FEED.size() + 2);
        List<String> shown = new ArrayList<>(FEED);
        shown.addAll(Arrays.asList("BotApp: EchoBot", "PWAApp: Notes"));
        assertEquals(shown, rows(activity));
        RecyclerView list = (RecyclerView) view(R.id.recyclerviewMain);
        assertEquals("Repeats what you say", ((TextView) list.getChildAt(FEED.size()).findViewById(R.id.botDescription)).getText().toString());
        assertEquals("Notes in the browser", ((TextView) list.getChildAt(FEED.size() + 1).findViewById(R.id.pwaDescription)).getText().toString());
        assertEquals("https://telegram.me/EchoBot", opened(FEED.size()));
        assertEquals("https://notes.example/", opened(FEED.size() + 1));
    }
}
