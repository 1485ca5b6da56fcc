package so.ateya.ahmed.friends;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import so.ateya.ahmed.friends.database.DatabaseHelper;
import so.ateya.ahmed.friends.my_ads.MyAdmob;

/** Screens started as the app starts them, with MyAsyncTask run on the spot. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    DatabaseHelper db;

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void dropTheAds() {
        MyAdmob.mInterstitialAd1 = MyAdmob.mInterstitialAd2 = MyAdmob.mInterstitialAd3 = null;
    }

    /** A loaded interstitial: notes where it is shown and keeps its callback; one that fails to show says so at once. */
    static class Ad extends InterstitialAd {
        final boolean fails;
        Activity shownOn;
        FullScreenContentCallback callback;

        Ad(boolean fails) {
            this.fails = fails;
        }

        @Override
        public void show(Activity activity) {
            shownOn = activity;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
            if (fails) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        }
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what the main thread has queued, the options menu's creation among it. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static RecyclerView list(Activity activity, int id) {
        idle();
        return activity.findViewById(id);
    }

    /** A finger drags the row sideways by dx pixels and lifts. */
    static void swipe(RecyclerView list, int row, float dx) {
        View child = list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 4, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }
}
