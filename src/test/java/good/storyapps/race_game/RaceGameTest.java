/*
 * Robolectric tests that drive the race game from the launcher through its screens by clicking
 * views, advancing the main looper clock and reading views, shared preferences and static fields.
 * Every test starts from reset statics, and most reach a race through the race() helper, which
 * places the car in the middle lane and makes the obstacle lane follow the lane field. next() and
 * started() both take the next started intent from an activity's shadow, so each intent is read
 * once, in order. The timing tests depend on obstacles being sent every 550 ms and the clock
 * counting whole seconds.
 */
package good.storyapps.race_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RaceGameTest {

    /** LANE VIEW OF THE NEXT OBSTACLE: 0 TO 2 FOR b1 TO b3 */
    private int lane;

    @Before
    public void fresh_process() {
        MainParams.a_preload = 0;
        MainParams.ads_was_show = 0;
        SelectCar.selectedCar = null;
        SelectCar.mInterstitial = null;
    }

    @Test
    public void launcher_opens_preloader_then_select_car_then_race_with_chosen_car() throws Exception {
        Preloader preloader = launch();
        assertEquals(1, MainParams.a_preload);
        // Preloader's onCreate must both mark a_preload and load the shared interstitial before
        // PLAY.
        assertTrue(SelectCar.mInterstitial.isLoaded());
        click(preloader, "PLAY");
        SelectCar selectCar = next(preloader);
        selectCar.findViewById(R.id.q3).performClick();
        assertEquals(3, (int) SelectCar.selectedCar);
        RaceMain race = next(selectCar);
        // q3 picks car 3, yet the car is drawn in c2, so the start lane is the middle one whatever
        // car is chosen.
        assertEquals(R.drawable.car3, shadowOf(image(race, R.id.c2).getDrawable()).getCreatedFromResId());
        assertEquals(R.anim.roz, shadowOf(image(race, R.id.asf).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void select_car_in_fresh_process_starts_preloader_first() {
        // Opened without the launcher, SelectCar must send the user to Preloader first.
        SelectCar selectCar = Robolectric.buildActivity(SelectCar.class).setup().get();
        assertEquals(Preloader.class.getName(), started(selectCar));
    }

    @Test
    public void run_counts_seconds_and_sends_an_obstacle_every_550_ms() throws Exception {
        RaceMain race = race();
        race.findViewById(R.id.text_tap).performClick();
        assertEquals(View.INVISIBLE, race.findViewById(R.id.text_tap).getVisibility());
        assertTrue(road(race).isRunning());
        assertTrue(image(race, R.id.b1).getDrawable() instanceof AnimationDrawable);
        // Changed after the tap, so the first obstacle goes to b1 and the one sent at 550 ms goes
        // to b3.
        lane = 2;
        idle(550);
        assertTrue(image(race, R.id.b3).getDrawable() instanceof AnimationDrawable);
        // 550 + 2950 = 3500 ms of running, which the clock shows as 3 whole seconds.
        idle(2950);
        assertEquals("3", text(race, R.id.time));
    }

    @Test
    public void steering_moves_one_lane_during_a_run_and_stops_at_the_edges() throws Exception {
        RaceMain race = race();
        // Before the tap, steering is ignored and the car stays in the middle.
        race.findViewById(R.id.l_as).performClick();
        assertEquals("-X-", cars(race));
        race.findViewById(R.id.text_tap).performClick();
        race.findViewById(R.id.l_as).performClick();
        assertEquals("X--", cars(race));
        race.findViewById(R.id.l_as).performClick();
        assertEquals("X--", cars(race));
        race.findViewById(R.id.r_as).performClick();
        race.findViewById(R.id.r_as).performClick();
        // The third right press is blocked at the right edge.
        race.findViewById(R.id.r_as).performClick();
        assertEquals("--X", cars(race));
    }

    @Test
    public void obstacle_in_the_car_lane_ends_the_run_with_result_and_record() throws Exception {
        RaceMain race = race();
        race.findViewById(R.id.text_tap).performClick();
        idle(2000);
        assertEquals(View.INVISIBLE, race.findViewById(R.id.result_l).getVisibility());
        lane = 1;
        // 1100 ms spans two 550 ms obstacle intervals; the crash has to happen within them, before
        // the clock reaches 3.
        idle(1100);
        assertEquals(View.VISIBLE, race.findViewById(R.id.result_l).getVisibility());
        assertEquals("RESULT: 2 sec", text(race, R.id.result_text));
        assertEquals("RECORD: 2 sec", text(race, R.id.record_text));
        assertFalse(road(race).isRunning());
        // The clock must stay at 2 after the crash, showing it stopped.
        idle(2000);
        assertEquals("2", text(race, R.id.time));
    }

    @Test
    public void record_outlives_the_screen_and_only_a_higher_result_replaces_it() throws Exception {
        // Each race() builds a new RaceMain, so the record has to come from storage: 2, then 1
        // keeps 2, then 3 replaces it.
        assertEquals("RECORD: 2 sec", run(race(), 2));
        assertEquals("RECORD: 2 sec", run(race(), 1));
        assertEquals("RECORD: 3 sec", run(race(), 3));
        // The record is stored as a string, under key sec_params in preferences file
        // levels_params.
        assertEquals("3", RuntimeEnvironment.getApplication()
                .getSharedPreferences("levels_params", Context.MODE_PRIVATE).getString("sec_params", ""));
    }

    @Test
    public void restart_shows_start_again_and_the_next_tap_begins_a_new_run() throws Exception {
        RaceMain race = race();
        run(race, 1);
        click(race, "RESTART");
        assertEquals(View.INVISIBLE, race.findViewById(R.id.result_l).getVisibility());
        assertEquals(View.VISIBLE, race.findViewById(R.id.text_tap).getVisibility());
        run(race, 2);
        assertEquals("RESULT: 2 sec", text(race, R.id.result_text));
    }

    @Test
    public void back_opens_select_car_from_race_and_preloader_from_select_car() throws Exception {
        RaceMain race = race();
        click(race, "BACK");
        assertEquals(SelectCar.class.getName(), started(race));
        // started() already took the BACK intent, so next() here opens the one from the system
        // back key.
        systemBack(race);
        SelectCar selectCar = next(race);
        SelectCar.mInterstitial.loadAd(new AdRequest.Builder().build());
        click(selectCar, "BACK");
        assertEquals(Preloader.class.getName(), started(selectCar));
        // Loaded just before, so not loaded now means the BACK button showed it; the system back
        // key at 191 must leave it loaded.
        assertFalse(SelectCar.mInterstitial.isLoaded());
        SelectCar.mInterstitial.loadAd(new AdRequest.Builder().build());
        systemBack(selectCar);
        assertEquals(Preloader.class.getName(), started(selectCar));
        assertTrue(SelectCar.mInterstitial.isLoaded());
    }

    @Test
    public void a_loaded_interstitial_shows_on_every_other_opening() throws Exception {
        Preloader preloader = launch();
        click(preloader, "PLAY");
        SelectCar selectCar = next(preloader);
        // S marks a shown interstitial, meaning it went from loaded to not loaded; each loop
        // reloads it before opening a race.
        String shown = SelectCar.mInterstitial.isLoaded() ? "-" : "S";
        for (int i = 0; i < 3; i++) {
            SelectCar.mInterstitial.loadAd(new AdRequest.Builder().build());
            selectCar.findViewById(R.id.q1).performClick();
            next(selectCar);
            shown += SelectCar.mInterstitial.isLoaded() ? "-" : "S";
        }
        // Shown when SelectCar opens, then on alternate races: skipped on the first and third,
        // shown on the second.
        assertEquals("S-S-", shown);
    }

    @Test
    public void select_car_banner_shows_a_loaded_interstitial_and_leaves_one_not_loaded() throws Exception {
        Preloader preloader = launch();
        MainParams.ads_was_show = 1;
        click(preloader, "PLAY");
        next(preloader);
        // With ads_was_show at 1, opening SelectCar must reset it to 0 and use up the loaded
        // interstitial.
        assertEquals(0, MainParams.ads_was_show);
        assertFalse(SelectCar.mInterstitial.isLoaded());
        // A new InterstitialAd is not loaded, so this one fails the test only if show() is called
        // without an isLoaded() check.
        SelectCar.mInterstitial = new InterstitialAd(preloader) {
            @Override
            public void show() {
                throw new AssertionError("shown while not loaded");
            }
        };
        MainParams.ads_was_show = 1;
        click(preloader, "PLAY");
        next(preloader);
    }

    /** FROM THE LAUNCHER TO A RACE WITH CAR 2, OBSTACLES IN THE LANE OF FIELD lane */
    private RaceMain race() throws Exception {
        Preloader preloader = launch();
        click(preloader, "PLAY");
        SelectCar selectCar = next(preloader);
        selectCar.findViewById(R.id.q2).performClick();
        RaceMain race = next(selectCar);
        lane = 0;
        // Set after setup; nextInt(3) returns lane, any other bound returns 0.
        race.rand = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound == 3 ? lane : 0;
            }
        };
        return race;
    }

    /** A RUN OF THE CAR IN LANE 2 THAT CRASHES AFTER seconds; GIVES THE RECORD TEXT */
    private String run(RaceMain race, int seconds) {
        // Obstacles go to lane 0 while the car sits in the middle lane, so the run lasts seconds *
        // 1000 ms before lane 1 causes the crash.
        lane = 0;
        race.findViewById(R.id.text_tap).performClick();
        idle(seconds * 1000);
        lane = 1;
        idle(1100);
        return text(race, R.id.record_text);
    }

    private static Preloader launch() throws Exception {
        // Resolved from the manifest's launcher entry, so Preloader must be the launcher activity;
        // a missing entry fails in open().
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("good.storyapps.race_game"));
    }

    private static <T extends Activity> T next(Activity from) throws Exception {
        // Removes the intent from the shadow's queue, so a second call gives the next one started.
        return open(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // The cast is unchecked: a T that differs from the started activity fails with a
        // ClassCastException at the caller.
        Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is a case-insensitive substring, and the first match is clicked; no match
        // throws from get(0).
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static void systemBack(Activity activity) {
        // Down and up are both needed for Activity to react to the back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis, running each task that falls due in
        // that span.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static ImageView image(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static AnimationDrawable road(RaceMain race) {
        return (AnimationDrawable) image(race, R.id.asf).getDrawable();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** CAR LANES c1 TO c3: X WHERE THE CAR IS DRAWN */
    private static String cars(RaceMain race) {
        String lanes = "";
        for (int id : new int[] {R.id.c1, R.id.c2, R.id.c3}) {
            // A lane with no drawable is empty.
            lanes += image(race, id).getDrawable() == null ? "-" : "X";
        }
        return lanes;
    }
}
