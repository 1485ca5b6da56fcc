/*
 * Robolectric tests of app start-up and of the home screen. The first test asks the package
 * manager for the launcher activity, so it follows the manifest instead of naming a class. It runs
 * that activity and waits for it to start the next screen. It then checks that the splash finished
 * at full progress and builds the home screen from the captured intent. The second test clicks
 * each home button and checks which screen it starts.
 */
package so.ateya.ahmed.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import so.ateya.ahmed.friends.activies.MainActivity;
import so.ateya.ahmed.friends.activies.Search_Activity;
import so.ateya.ahmed.friends.activies.Sura_Activity;
import so.ateya.ahmed.friends.activies.Tashkeel;

/** The start as Android does it: the manifest's launcher activity, then the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherSplashOpensHomeAndFinishes() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match of the launcher query, so the manifest should declare one launcher
        // activity in this package.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().get();
        Intent next = null;
        // Polls up to 50 times, 100 ms apart (about 5 s), because the splash starts the next
        // screen some time after setup. If nothing starts, next stays null and the assertion below
        // throws.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Gives the splash a moment after the start before checking that it is finishing.
        Thread.sleep(200);
        assertTrue(splash.isFinishing());
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.splash_screen_progress_bar)).getProgress());
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Prints the home screen's visible texts for inspection only; nothing here is asserted.
        System.out.println(launcher.activityInfo.name + " opened " + home.getLocalClassName() + ": " + texts(home.getWindow().getDecorView()));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_home_index, R.id.btn_home_search, R.id.btn_home_tashkeel};
        Class<?>[] screens = {Sura_Activity.class, Search_Activity.class, Tashkeel.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen that its own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Collects the texts of all TextViews in depth-first order, each as "[text] ". A TextView
     * subclass is printed and not descended into. Any other non-group view adds "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "] ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
