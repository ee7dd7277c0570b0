/*
 * Exercises the app's start-up services (FontScaler, CounterStore, AdManager, AdPreloader) and a
 * coroutine show task. Between steps it simulates process restarts by reaching into their static
 * fields through reflection. Each test begins with restart(), so it sees the state the app
 * rebuilds from what it stored rather than what an earlier test left in memory. Ad callbacks are
 * recorded as strings of events, so the order and count of close and show calls can be compared in
 * one assertion. Asynchronous results are awaited by polling, either on a static field or on a
 * Job.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.lannetia.lfgilktlur.R;
import com.lannetia.lfgilktlur.ui.main.AppScreens;
import com.lannetia.lfgilktlur.ui.main.MainActivity;
import com.lannetia.lfgilktlur.ui.main.fragment.WanFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    /** Records what an ad request reports, in order. */
    private static final class RecordingCallback implements AdCloseCallback {
        /**
         * Each event appends a tag with a trailing semicolon, so "close;" means exactly one close
         * and no show.
         */
        final StringBuilder events = new StringBuilder();

        @Override
        public void onClose() {
            events.append("close;");
        }

        @Override
        public void onShow() {
            events.append("show;");
        }
    }

    /** A new process: what the last one held in memory is gone, the app starts again on what it stored. */
    private static void restart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Removes the callbacks object that FontScaler keeps in a static field from the
        // application before onCreate runs again.
        app.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) field(FontScaler.class, "callbacks").get(null));
        // Nulling the static store drops the counter held in memory, so the next read has to come
        // from what was stored.
        field(CounterStore.class, "store").set(null, null);
        app.onCreate();
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s in all, until the static field is non-null, then
     * returns its final value, which may still be null.
     */
    private static Object awaitStatic(Class<?> owner, String name) throws Exception {
        for (int i = 0; i < 500 && field(owner, name).get(null) == null; i++) {
            Thread.sleep(10);
        }
        return field(owner, name).get(null);
    }

    @Before
    public void startFresh() throws Exception {
        restart();
    }

    @Test
    public void launchStartsTheServicesAndAnAdRequestEndsInItsClose() {
        MainActivity activity = AppScreens.start();
        assertEquals(1f, FontScaler.fontScale, 0f);
        assertSame(activity, AdManager.getActivity());
        CounterStore.INSTANCE.increment();
        // From a fresh start, one increment moves the next value to 2.
        assertEquals(2, CounterStore.INSTANCE.nextValue());

        RecordingCallback interstitial = new RecordingCallback();
        AdManager.INSTANCE.loadInterstitial("interstitial", interstitial);
        RecordingCallback reward = new RecordingCallback();
        AdManager.INSTANCE.loadRewardVideo("reward", reward);
        // In this environment both requests end in a single close with no show event.
        assertEquals("close;", interstitial.events.toString());
        assertEquals("close;", reward.events.toString());
    }

    @Test
    public void theCounterWalksItsCycleAcrossRestartsAsAdsShow() throws Exception {
        AppScreens.start();
        int[] kinds = new int[8];
        for (int i = 0; i < kinds.length; i++) {
            kinds[i] = CounterStore.INSTANCE.nextValue();
            RecordingCallback callback = new RecordingCallback();
            new InterstitialListener("interstitial", callback).onInterstitialAdShow(new ATAdInfo("interstitial"));
            assertEquals("show;", callback.events.toString());
            // Restarting after each show means every value in the sequence is read back from
            // storage, not from memory.
            restart();
        }
        // Eight rounds give the cycle 1, 2, 3, 1, 2, 1, 3, 1.
        assertArrayEquals(new int[]{1, 2, 3, 1, 2, 1, 3, 1}, kinds);
    }

    @Test
    public void preloadLoadsARewardForKindOneAndAnInterstitialOtherwise() throws Exception {
        field(AdPreloader.class, "rewardVideoAd").set(null, null);
        field(AdPreloader.class, "interstitialAd").set(null, null);
        // With the counter at kind 1, only the reward video slot is filled and the interstitial
        // slot stays null; the slot is polled because it may be filled after preloadAds returns.
        AdPreloader.instance.preloadAds();
        assertNotNull(awaitStatic(AdPreloader.class, "rewardVideoAd"));
        assertNull(field(AdPreloader.class, "interstitialAd").get(null));

        // Moving the counter off kind 1 makes the next preload fill the interstitial slot instead.
        CounterStore.INSTANCE.increment();
        AdPreloader.instance.preloadAds();
        assertNotNull(awaitStatic(AdPreloader.class, "interstitialAd"));
    }

    @Test
    public void fontScaleChangesOpenScreensLiveAndSurvivesARestart() throws Exception {
        MainActivity activity = AppScreens.start();
        AppScreens.open(activity, WanFragment.class);
        TextView text = activity.findViewById(R.id.button_second);
        float normal = text.getTextSize();

        FontScaler.setFontScale(activity, 1.5f);
        // A live change rescales text already on screen linearly, so the new size is exactly
        // normal × 1.5.
        assertEquals(normal * 1.5f, text.getTextSize(), 0.01f);

        restart();
        assertEquals(1.5f, FontScaler.fontScale, 0f);
        MainActivity again = AppScreens.start();
        AppScreens.open(again, WanFragment.class);
        ShadowLooper.idleMainLooper();
        TextView textAgain = again.findViewById(R.id.button_second);
        // at start the scale is the configuration's, which Android applies to sp sizes (nonlinearly above 1.3)
        DisplayMetrics metrics = again.getResources().getDisplayMetrics();
        // Dividing normal by density turns the pixel size back into sp at scale 1, and
        // applyDimension converts it again with the restored scale. The result must exceed normal
        // × 1.4, and the 1 px tolerance absorbs rounding.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, normal / metrics.density, metrics);
        assertTrue(expected > normal * 1.4f);
        assertEquals(expected, textAgain.getTextSize(), 1f);
    }

    @Test
    public void fontScaleOutsideItsRangeIsRefused() {
        MainActivity activity = AppScreens.start();
        assertThrows(IllegalArgumentException.class, () -> FontScaler.setFontScale(activity, 0.05f));
        assertThrows(IllegalArgumentException.class, () -> FontScaler.setFontScale(activity, 8.5f));
        // Both refused values leave the scale at its start value of 1.
        assertEquals(1f, FontScaler.fontScale, 0f);
    }

    @Test
    public void theShowTaskOfAReadyAdWaitsASecondOnTheCoroutineMachineryThenEnds() throws Exception {
        long start = System.nanoTime();
        Job job = CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null,
                new InterstitialShowContinuation(null), 3, null);
        // Waits at most 5 s for the job, then requires that it finished without cancellation and
        // took at least 1 s.
        while (!job.isCompleted() && System.nanoTime() - start < 5_000_000_000L) {
            Thread.sleep(10);
        }
        assertTrue(job.isCompleted());
        assertFalse(job.isCancelled());
        assertTrue(System.nanoTime() - start >= 1_000_000_000L);
    }
}
