/*
 * Shows the saved notes in a one-column list and lets the user delete a note by swiping it either
 * way. onCreate builds the database helper, then initViews_tab2 loads the notes into mProductList
 * and wires up the adapter and the swipe listener. Only when that list holds at least one entry
 * does myAds add and load an adaptive banner. The list, helper and adapter are static, so every
 * instance of the activity shares them. Each swipe updates the database, the list and the adapter
 * together.
 */
package so.ateya.ahmed.friends.activies;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.brnunes.swipeablerecyclerview.SwipeableRecyclerViewTouchListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.adapters.Note_Adapter;
import so.ateya.ahmed.friends.database.BookItems;
import so.ateya.ahmed.friends.database.DatabaseHelper;
import so.ateya.ahmed.friends.my_ads.MainApp;

public class Note_Activity extends MainApp {
    /**
     * Filled from getBab_AllNote in initViews_tab2; the swipe callbacks read note ids from it and
     * remove entries from it by position.
     */
    static List<BookItems> mProductList;
    static DatabaseHelper mDBHelper;
    /**
     * Scratch values written on each swipe: the id of the note being cleared and how many notes
     * remain afterwards.
     */
    int babId;
    int remaining;
    private RecyclerView recycler_frag_chapter_fav;
    private static Note_Adapter sub_adapter;
    private FrameLayout adContainerView;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        try {
            mDBHelper = new DatabaseHelper(this);
            initViews_tab2();
            // The banner is requested only when at least one note was loaded; if the list is still
            // unset, the size check throws and the inner catch skips the ad.
            try{if(mProductList.size()>0){myAds();}}
            catch (Exception ignored){}
        } catch (Exception ignored) {
        }
    }
    private void  initViews_tab2() {
        try {
            recycler_frag_chapter_fav =  findViewById(R.id.recycler_frag_chapter_fav);
            recycler_frag_chapter_fav.setHasFixedSize(true);
            mProductList = mDBHelper.getBab_AllNote();
            sub_adapter = new Note_Adapter(this, mProductList);
            // A grid with a span count of one lays items out as a single column.
            recycler_frag_chapter_fav.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recycler_frag_chapter_fav.setItemAnimator(new DefaultItemAnimator());
            recycler_frag_chapter_fav.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
            // Swiping a note either way clears it in the database and removes it from the list
            SwipeableRecyclerViewTouchListener swipeTouchListener =
                    new SwipeableRecyclerViewTouchListener(recycler_frag_chapter_fav,
                            new SwipeableRecyclerViewTouchListener.SwipeListener() {
                                @Override
                                public boolean canSwipeLeft(int position) {
                                    return true;
                                }
                                @Override
                                public boolean canSwipeRight(int position) {
                                    return true;
                                }
                                @Override
                                public void onDismissedBySwipeLeft(RecyclerView recyclerView, int[] reverseSortedPositions) {
                                    // The loop removes by index as it goes, so it depends on the
                                    // positions coming highest first, as the parameter name says;
                                    // dismissing 2 and 5 then removes 5 before 2, and index 2
                                    // still points at the same note.
                                    for (int position : reverseSortedPositions) {
                                        babId = mProductList.get(position).getId();
                                        // The note's id is read from the list entry, so the
                                        // database is updated before that entry is removed.
                                        mDBHelper.makeBab_notenull(babId);
                                        mProductList.remove(position);
                                        sub_adapter.notifyItemRemoved(position);
                                        remaining = mProductList.size() ;
                                        // Once the last note is gone, the empty-state drawable
                                        // becomes the list's background.
                                        if(remaining == 0 ){recycler_frag_chapter_fav.setBackgroundResource(R.drawable.nonote);}
                                    }
                                    // A full refresh after the per-item removal notices rebinds
                                    // the rows that remain.
                                    sub_adapter.notifyDataSetChanged();
                                }
                                @Override
                                public void onDismissedBySwipeRight(RecyclerView recyclerView, int[] reverseSortedPositions) {
                                    // Same steps as a left swipe, so both directions delete the
                                    // note.
                                    for (int position : reverseSortedPositions) {
                                        babId = mProductList.get(position).getId();
                                        mDBHelper.makeBab_notenull(babId);
                                        mProductList.remove(position);
                                        sub_adapter.notifyItemRemoved(position);
                                        remaining = mProductList.size() ;
                                        if(remaining == 0 ){recycler_frag_chapter_fav.setBackgroundResource(R.drawable.nonote);}
                                    }
                                    sub_adapter.notifyDataSetChanged();
                                }
                            });
            recycler_frag_chapter_fav.addOnItemTouchListener(swipeTouchListener);
        } catch (Exception ignored) {
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // adView exists only if myAds ran, which needs a non-empty note list at startup.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    private void myAds() {
        try {
            // The completion listener does nothing, so the banner is built and loaded right away
            // without waiting for initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {@Override     public void onInitializationComplete(InitializationStatus initializationStatus) {}});
            adContainerView = findViewById(R.id.mydban_note);
            adView = new AdView(this);
            adView.setAdUnitId( getString(R.string.go_ban1));
            adContainerView.addView(adView);
            loadBanner();
        } catch (Exception ignored) {}
    }
    private void loadBanner() {
        AdRequest adRequest =new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The size is set before loadAd because an AdView needs a size before it can load.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts the screen width from pixels to density-independent pixels, the unit the
        // adaptive size call takes; for example, 1080 px at density 2.625 gives 411 after
        // truncation.
        int outWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        // Returns a banner size for the current orientation, with a height picked to suit that
        // width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, outWidth);
    }
}
