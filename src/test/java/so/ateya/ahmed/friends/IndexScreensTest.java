package so.ateya.ahmed.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import so.ateya.ahmed.friends.activies.ALL_Search;
import so.ateya.ahmed.friends.activies.Details;
import so.ateya.ahmed.friends.activies.Frag_Fav;
import so.ateya.ahmed.friends.activies.MainActivity;
import so.ateya.ahmed.friends.activies.Note_Activity;
import so.ateya.ahmed.friends.activies.Search_Activity;
import so.ateya.ahmed.friends.activies.Sura_Activity;
import so.ateya.ahmed.friends.activies.Tashkeel;
import so.ateya.ahmed.friends.database.BookItems;
import so.ateya.ahmed.friends.my_ads.MyAdmob;

/** The chapter index, its filterable twin, Tashkeel, Details and the favourites list. */
public class IndexScreensTest extends ScreenTest {
    @Test
    public void indexListsEveryChapterWithABannerAndBackGoesHome() {
        Sura_Activity index = start(Sura_Activity.class);
        assertEquals(7, list(index, R.id.recycler_sura).getAdapter().getItemCount());
        FrameLayout ads = index.findViewById(R.id.ad_view_container_sura);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        index.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextScreen(index));
        assertTrue(index.isFinishing());
    }

    @Test
    public void chosenStyleShowsInTheListAndIsRestored() {
        Sura_Activity index = start(Sura_Activity.class);
        shadowOf(index).clickMenuItem(R.id.menu_change_list);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btn_list_tree2).performClick();
        assertTrue(!dialog.isShowing());
        assertStyle(list(index, R.id.recycler_sura), 2, 6);
        assertEquals(7, index.getSharedPreferences("myprefcont", Activity.MODE_PRIVATE).getInt("mycount", 0));
        assertStyle(list(start(Sura_Activity.class), R.id.recycler_sura), 2, 6);
    }

    private static void assertStyle(RecyclerView list, int columns, int colour) {
        assertEquals(columns, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        int[] colours = list.getResources().getIntArray(R.array.list_style_colors);
        assertEquals(colours[colour], ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void typingInTheIndexSearchKeepsMatchingTitles() throws Exception {
        Sura_Activity index = start(Sura_Activity.class);
        assertEquals(2, typeAndCount(index, R.id.recycler_sura, "الصديق"));
        assertEquals(7, typeAndCount(index, R.id.recycler_sura, ""));
    }

    static int typeAndCount(Activity screen, int listId, String text) throws Exception {
        SearchView search = findSearchView(screen.getWindow().getDecorView());
        EditText box = search.findViewById(androidx.appcompat.R.id.search_src_text);
        box.setText(text);
        RecyclerView list = list(screen, listId);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 7 && !text.isEmpty(); i++) {
            Thread.sleep(20);
            list = list(screen, listId);
        }
        return list.getAdapter().getItemCount();
    }

    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void menuOpensItsScreensWithNoAdLoaded() {
        Sura_Activity index = start(Sura_Activity.class);
        int[] items = {R.id.menu_fav, R.id.menu_search, R.id.menu_remark, R.id.menu_home};
        Class<?>[] screens = {Frag_Fav.class, ALL_Search.class, Note_Activity.class, MainActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(index).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), nextScreen(index));
        }
    }

    @Test
    public void menuShowsALoadedInterstitialBeforeItsScreen() {
        Ad ad = new Ad(false);
        MyAdmob.mInterstitialAd1 = ad;
        Sura_Activity index = start(Sura_Activity.class);
        shadowOf(index).clickMenuItem(R.id.menu_remark);
        assertNull(shadowOf(index).getNextStartedActivity());
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(Note_Activity.class.getName(), nextScreen(index));
        // ads that fail to show hand on to the next, and the screen asked for still opens
        MyAdmob.mInterstitialAd1 = new Ad(true);
        MyAdmob.mInterstitialAd2 = new Ad(true);
        shadowOf(index).clickMenuItem(R.id.menu_fav);
        assertEquals(Frag_Fav.class.getName(), nextScreen(index));
    }

    @Test
    public void shareRateAndMoreAppsSendTheStoreLinks() {
        Sura_Activity index = start(Sura_Activity.class);
        shadowOf(index).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=so.ateya.ahmed.friends"));
        assertEquals(index.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        shadowOf(index).clickMenuItem(R.id.menu_like);
        assertEquals("market://details?id=so.ateya.ahmed.friends", shadowOf(index).getNextStartedActivity().getDataString());
        shadowOf(index).clickMenuItem(R.id.menu_apps);
        assertTrue(shadowOf(index).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));
        // with no store app the rating opens the store's web page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=so.ateya.ahmed.friends"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "a.browser";
        browser.activityInfo.name = "a.browser.Main";
        shadowOf(index.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(index).clickMenuItem(R.id.menu_like);
        assertEquals(web.getData(), shadowOf(index).getNextStartedActivity().getData());
    }

    @Test
    public void scrollPositionIsSavedOnPauseAndRestored() {
        for (Class<? extends Activity> screen : List.of(Sura_Activity.class, Search_Activity.class)) {
            ActivityController<? extends Activity> shown = Robolectric.buildActivity(screen).setup();
            RecyclerView list = list(shown.get(), R.id.recycler_sura);
            list.scrollBy(0, 1000);
            int first = firstShown(list);
            assertTrue(first > 0);
            shown.pause();
            assertEquals(first, firstShown(list(start(screen), R.id.recycler_sura)));
        }
    }

    private static int firstShown(RecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Test
    public void rowTapOpensDetailsWithThatChapter() {
        Sura_Activity index = start(Sura_Activity.class);
        list(index, R.id.recycler_sura).getChildAt(3).performClick();
        Intent open = shadowOf(index).getNextStartedActivity();
        assertEquals(4, open.getIntExtra("id", 0));
        Details details = start(Details.class, open);
        BookItems chapter = db.getBookItem(4);
        assertEquals(chapter.getTitle(), ((TextView) details.findViewById(R.id.details_title)).getText().toString());
        assertEquals(chapter.getDetails(), ((TextView) details.findViewById(R.id.details_text)).getText().toString());
        assertEquals(chapter.getTitle(), details.getSupportActionBar().getTitle());
        assertEquals(chapter.getCate(), details.getSupportActionBar().getSubtitle());
    }

    @Test
    public void searchActivityListsAndFilters() throws Exception {
        Search_Activity search = start(Search_Activity.class);
        assertEquals(" الفهرس ", search.getSupportActionBar().getTitle());
        assertEquals(7, list(search, R.id.recycler_sura).getAdapter().getItemCount());
        assertEquals(1, typeAndCount(search, R.id.recycler_sura, "العتاب"));
    }

    @Test
    public void tashkeelListsEveryChapterWithItsText() {
        Tashkeel tashkeel = start(Tashkeel.class);
        RecyclerView list = list(tashkeel, R.id.recycler_details);
        assertEquals(7, list.getAdapter().getItemCount());
        TextView body = list.getChildAt(0).findViewById(R.id.row_body);
        assertEquals(db.getBookItem(1).getDetails(), body.getText().toString());
    }
}
