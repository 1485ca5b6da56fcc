/*
 * Shows the book items from DatabaseHelper in a RecyclerView, with a banner ad and an options menu
 * for layout style, search, sharing, rating and navigation. onCreate starts the banner, opens the
 * database and preferences, then runs MyAsyncTask. Only its onSuccess callback builds the list,
 * through mydefault_recyclerview, which restores the saved style and scroll position. The style
 * dialog and the two list_for_* methods rebuild the adapter and layout manager and save the chosen
 * style, while onPause writes the first fully visible row back for the next start. Menu navigation
 * goes through ShowInter1–3, which show one of three shared MyAdmob interstitials before starting
 * the target activity, or start it at once when none is loaded.
 */
package so.ateya.ahmed.friends.activies;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.adapters.MyAsyncTask;
import so.ateya.ahmed.friends.adapters.Sura_Adapter;
import so.ateya.ahmed.friends.database.BookItems;
import so.ateya.ahmed.friends.database.DatabaseHelper;
import so.ateya.ahmed.friends.my_ads.MainApp;
import so.ateya.ahmed.friends.my_ads.MyAdmob;

/**
 * Lists the book items from DatabaseHelper in a RecyclerView. The layout style is a number from 1
 * to 10, kept in app-wide preferences under KEY_STYLE: 1–5 give one column and 6–10 give two.
 * The scroll position is kept separately, in this activity's own preferences under
 * "listPosition99".
 */
public class Sura_Activity extends MainApp {
    /**
     * Created in onCreate. Each list rebuild reads a fresh item list from it rather than reusing
     * mProductList.
     */
    DatabaseHelper mDBHelper;
    List<BookItems> mProductList;
    RecyclerView recycler_alltabs;
    Sura_Adapter sub_adapter;
    MDToast mdToast;
    Intent intent;
    /**
     * Row index read back from this activity's own preferences. It is 0 when nothing has been
     * saved yet, which scrolls to the top.
     */
    int savedListPosition ;
    private AdView adView;
    private FrameLayout adContainerView;
    SharedPreferences sharedPreferences;
    /**
     * One editor shared by both list_for_* methods. Each call puts KEY_STYLE and commits
     * synchronously before returning.
     */
    SharedPreferences.Editor mycounteditor;
    /**
     * Used when KEY_STYLE has no stored value. It is also the style handed to the adapter whenever
     * the search box rebuilds the list.
     */
    int defaultStyle = 1;
    int bg_xml=R.drawable.b3;
    /**
     * Holds the value read from preferences in mydefault_recyclerview, which picks the layout from
     * it.
     */
    int listStyle = 1;
    String PREFS_NAME = "myprefcont";
    /**
     * The writes in list_for_* and the read in mydefault_recyclerview share this key, so renaming
     * it makes earlier saved styles unreachable.
     */
    String KEY_STYLE = "mycount";
    /**
     * Buttons from the change_list_style dialog. The five normal buttons map to styles 1–5 and the
     * five tree buttons to 6–10.
     */
    Button btn_list_normal1,btn_list_normal2,btn_list_normal3,btn_list_normal4,
            btn_list_normal5,btn_list_tree1,btn_list_tree2,btn_list_tree3,btn_list_tree4,
            btn_list_tree5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sura);

        // The ad setup, database and preference steps share one try, so an exception in myAds
        // skips creating the database helper and the preferences too.
        try {
         myAds();
            mDBHelper = new DatabaseHelper(this);
            recycler_alltabs = findViewById(R.id.recycler_sura);

            sharedPreferences = getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            mycounteditor = sharedPreferences.edit();

        }catch (Exception error){

        }

        try {
        // The list is not built here directly. MyAsyncTask runs first and the RecyclerView is
        // filled only in onSuccess, while onError leaves it unfilled.
        MyAsyncTask mMyAsyncTask = new MyAsyncTask(Sura_Activity.this);
        mMyAsyncTask.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {
            @Override
            public void onSuccess(String string) {

                mydefault_recyclerview();

            }
            @Override
            public void onError(String error) {

            }
        });
        mMyAsyncTask.execute();

        }catch (Exception e){

        }

        try{
            // getSupportActionBar returns null when the theme has no action bar. The catch then
            // skips setting the icon.
            ActionBar mActionBar = getSupportActionBar();
            mActionBar.setIcon(R.mipmap.ic_launcher);
            mActionBar.setDisplayShowHomeEnabled(true);
        }catch (Exception e){

        }

    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity explicitly before super finishes this activity, so back leads to the
        // main screen rather than to whatever was below in the task.
        try {
            intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            super.onBackPressed();
        }catch (Exception e){

        }

    }

    /**
     * Inflates the style picker into a dialog. Each button applies its style through
     * list_for_normal_style or list_for_tree_style, which also saves it, and then dismisses the
     * dialog.
     */
    private void goto_changelist() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialoglayout = inflater.inflate(R.layout.change_list_style, null);
            builder.setView(dialoglayout);
            builder.setCancelable(false);

            final AlertDialog alertDialog = builder.create();
            // show is skipped while the activity is finishing. The buttons below are wired either
            // way.
            if (!isFinishing()) {
                alertDialog.show();
            }
            // Closing the dialog by tapping outside leaves the current style unchanged.
            alertDialog.setCanceledOnTouchOutside(true);

            // The buttons belong to the dialog's inflated view, so they are looked up there and
            // not with the activity's findViewById.
            btn_list_normal1 = dialoglayout.findViewById(R.id.btn_list_normal1);
            btn_list_normal2 = dialoglayout.findViewById(R.id.btn_list_normal2);
            btn_list_normal3 = dialoglayout.findViewById(R.id.btn_list_normal3);
            btn_list_normal4 = dialoglayout.findViewById(R.id.btn_list_normal4);
            btn_list_normal5 = dialoglayout.findViewById(R.id.btn_list_normal5);
            btn_list_tree1 = dialoglayout.findViewById(R.id.btn_list_tree1);
            btn_list_tree2 = dialoglayout.findViewById(R.id.btn_list_tree2);
            btn_list_tree3 = dialoglayout.findViewById(R.id.btn_list_tree3);
            btn_list_tree4 = dialoglayout.findViewById(R.id.btn_list_tree4);
            btn_list_tree5 = dialoglayout.findViewById(R.id.btn_list_tree5);
            btn_list_normal1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        list_for_normal_style(1);
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }

                }
            });
            btn_list_normal2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        list_for_normal_style(2);
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }

                }
            });
            btn_list_normal3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        list_for_normal_style(3);
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }

                }
            });
            btn_list_normal4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        list_for_normal_style(4);
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }

                }
            });
            btn_list_normal5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        list_for_normal_style(5);
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }

                }
            });

            // These values must stay within 6–10 so that mydefault_recyclerview reads them back as
            // the two-column layout.
            btn_list_tree1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        list_for_tree_style(6);
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }

                }
            });
            btn_list_tree2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        list_for_tree_style(7);
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }

                }
            });
            btn_list_tree3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        list_for_tree_style(8);
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }

                }
            });
            btn_list_tree4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        list_for_tree_style(9);
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }

                }
            });
            btn_list_tree5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        list_for_tree_style(10);
                        alertDialog.dismiss();
                    }catch (Exception e){

                    }

                }
            });


        }catch (Exception e){

        }


    }
    private void mydefault_recyclerview() {
try {
    // This list is read again inside whichever list_for_* call runs below.
    mProductList = mDBHelper.getListBookItems();
                                listStyle = sharedPreferences.getInt(KEY_STYLE, defaultStyle);
                    // Values 1–5 choose the one-column layout and 6–10 the two-column one.
                    // Anything else, for example a stored 11, falls back to style 1, and that
                    // fallback call also overwrites KEY_STYLE with 1.
                    if (listStyle == 1 || listStyle == 2 || listStyle == 3
                            || listStyle == 4 || listStyle == 5) {
                        list_for_normal_style(listStyle);
                    } else if (listStyle == 6 || listStyle == 7 || listStyle == 8
                            || listStyle == 9 || listStyle == 10) {
                        list_for_tree_style(listStyle);
                    }else{
                        list_for_normal_style(1);
                    }
    // The position is applied only after the style call, because each list_for_* call installs a
    // new layout manager that starts at the top.
    savedListPosition = getPreferences(MODE_PRIVATE).getInt("listPosition99", 0);
    recycler_alltabs.getLayoutManager().scrollToPosition(savedListPosition);
}catch (Exception e){

}

    }

@Override
protected void onPause() {
    super.onPause();
    try {

    // Save the scroll position at this moment
    int scrollPositions = ((LinearLayoutManager) recycler_alltabs.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

    // apply writes asynchronously. The value is read back only in mydefault_recyclerview on a
    // later start.
    getPreferences(MODE_PRIVATE).edit().putInt("listPosition99", scrollPositions).apply();

    }catch (Exception e){

    }

}


    @Override
    protected void onDestroy() {
        // adView stays null if myAds threw before creating it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.setting, menu);
        MenuItem menuItem = menu.findItem(R.id.list_search);
        SearchView searchView = (SearchView) menuItem.getActionView();

        // onQueryTextSubmit returns false, so the SearchView keeps its default submit handling.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change builds a fresh one-column adapter with defaultStyle, regardless
                // of the saved style, and passes the text to the adapter's filter. The saved
                // KEY_STYLE is not touched, so the next start restores the saved layout.
                try {
                    mProductList = mDBHelper.getListBookItems();
                    sub_adapter = new Sura_Adapter(Sura_Activity.this, mProductList, defaultStyle);
                    recycler_alltabs.setHasFixedSize(true);
                    recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                    recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                    recycler_alltabs.setAdapter(sub_adapter);
                    sub_adapter.notifyDataSetChanged();
                    sub_adapter.getFilter().filter(newText);
                    recycler_alltabs.setBackgroundResource(R.drawable.bg_first);

                } catch (Exception e) {

                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each handled item returns true so the framework stops dispatching it. Unknown ids fall
        // through to super.
        if (id == R.id.menu_change_list) {
            try {
                goto_changelist();
            } catch (Exception e) {

            }
            return true;
        }
        if (id == R.id.menu_share) {
            try {
                share_app();
            } catch (Exception e) {
            }
            return true;
        }
        if (id == R.id.menu_fav) {
            try {
                // Interstitials are tried in the order 1, 2, 3. The first loaded one is shown and
                // the target opens when the ad closes; if none is loaded, the target opens at
                // once. The search, note and home items repeat the same chain.
                if (MyAdmob.mInterstitialAd1 != null) {
                    ShowInter1(Frag_Fav.class);
                } else if (MyAdmob.mInterstitialAd2 != null){
                    ShowInter2(Frag_Fav.class);

                }else if (MyAdmob.mInterstitialAd3 != null){
                    ShowInter3(Frag_Fav.class);

                }else{
                    MoveToAnotherActivity(Frag_Fav.class);
                }
            }catch (Exception e){

            }
            return true;
        }
        if (id == R.id.menu_search) {
            try {
                if (MyAdmob.mInterstitialAd1 != null) {
                    ShowInter1(ALL_Search.class);
                } else if (MyAdmob.mInterstitialAd2 != null){
                    ShowInter2(ALL_Search.class);

                }else if (MyAdmob.mInterstitialAd3 != null){
                    ShowInter3(ALL_Search.class);

                }else{

                    MoveToAnotherActivity(ALL_Search.class);
                }

            }catch (Exception e){

            }

            return true;
        }
        if (id == R.id.menu_remark) {
            try {
                if (MyAdmob.mInterstitialAd1 != null) {
                    ShowInter1(Note_Activity.class);
                } else if (MyAdmob.mInterstitialAd2 != null){
                    ShowInter2(Note_Activity.class);

                }else if (MyAdmob.mInterstitialAd3 != null){
                    ShowInter3(Note_Activity.class);

                }else{
                    MoveToAnotherActivity(Note_Activity.class);

                }

            }catch (Exception e){

            }
            return true;
        }
        if (id == R.id.menu_home) {
            try {
                if (MyAdmob.mInterstitialAd1 != null) {
                    ShowInter1(MainActivity.class);
                } else if (MyAdmob.mInterstitialAd2 != null){
                    ShowInter2(MainActivity.class);
                }else if (MyAdmob.mInterstitialAd3 != null){
                    ShowInter3(MainActivity.class);
                }else{
                    MoveToAnotherActivity(MainActivity.class);
                }
            }catch (Exception e){

            }
            return true;
        }
        if (id == R.id.menu_apps) {
            moreapp();
            return true;
        }
        if (id == R.id.menu_like) {
            try {
                rateMe();
            } catch (Exception E) {
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void rateMe() {
        try {
            // market: URIs need a store app. Without one, ActivityNotFoundException leads to the
            // web page for the same package id.
            Intent myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+this.getPackageName()));
            startActivity(myIntent);
        }
        catch (android.content.ActivityNotFoundException anfe) {

            Intent myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+this.getPackageName()));
            startActivity(myIntent);
        }
        catch (Exception E) {

        }
}
    public  void  moreapp(){
        try {
            // Opens the developer page in whatever app handles the URL. If no app can, the
            // exception is caught and nothing happens.
            Intent intent = new Intent(Intent.ACTION_VIEW);      intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
            startActivity(intent);      }catch (Exception e){

        }
    }
    public void share_app()
    {
try {
    // Sends plain text with the app name as the subject and a fixed message followed by the store
    // link built from this package name. A chooser lets the user pick the target app.
    Intent share = new Intent(Intent.ACTION_SEND);
    String packageName = getApplicationContext().getPackageName();
    String link = "https://play.google.com/store/apps/details?id=" + packageName;
    share.setType("text/plain");
    String shareBody = "أود مشاركة هذا التطبيق المميز معك \n" + link;
    String shareSub = getResources().getString(R.string.app_name);
    share.putExtra(Intent.EXTRA_SUBJECT, shareSub);
    share.putExtra(Intent.EXTRA_TEXT, shareBody);
    startActivity(Intent.createChooser(share, getResources().getString(R.string.share_app)));
}catch (Exception e){

}


    }
    /**
     * Builds a two-column grid, passes style n to the adapter, then commits n under KEY_STYLE so
     * the next start restores it.
     */
    private void list_for_tree_style(int n) {
        try {

            mProductList = mDBHelper.getListBookItems();
            // A new adapter and layout manager are created on every call, so the previous scroll
            // position is not carried over.
            sub_adapter = new Sura_Adapter(this, mProductList, n);
            recycler_alltabs.setHasFixedSize(true);
            recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
            recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
            recycler_alltabs.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();

            mycounteditor.putInt(KEY_STYLE, n);
            mycounteditor.commit();
        }catch (Exception e){

        }
    }
    /**
     * Same as list_for_tree_style but with one column. mydefault_recyclerview also uses it as the
     * fallback for out-of-range styles.
     */
    private void list_for_normal_style(int n) {
try {
    mProductList = mDBHelper.getListBookItems();
    sub_adapter = new Sura_Adapter(this, mProductList, n);
    recycler_alltabs.setHasFixedSize(true);
    recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
    recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
    recycler_alltabs.setAdapter(sub_adapter);
    sub_adapter.notifyDataSetChanged();

    mycounteditor.putInt(KEY_STYLE, n);
    mycounteditor.commit();
}catch (Exception e){

}

    }
    /**
     * Starts the target without any ad. This activity is not finished, so it stays beneath the
     * target in the back stack.
     */
    private void MoveToAnotherActivity(Class<? extends AppCompatActivity> activity) {
        intent = new Intent(getApplicationContext(), activity);
        startActivity(intent);
    }
    /**
     * The full-screen callback is attached after show(). If this ad fails to show, it is dropped and
     * ad 2 is tried, then ad 3, for the same target. If neither is loaded, the target opens directly.
     */
    private void ShowInter1(final Class<? extends Activity> activity) {
        MyAdmob.mInterstitialAd1.show(Sura_Activity.this);
        MyAdmob.mInterstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);}

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Clearing the static field means the chain never retries this ad. Each fallback
                // clears its own ad the same way, so after at most three failures the target opens
                // directly.
                MyAdmob.mInterstitialAd1 = null;
                if (MyAdmob.mInterstitialAd2 != null) {
                    ShowInter2(activity);
                }else if (MyAdmob.mInterstitialAd3 != null) {
                    ShowInter3(activity);
                }else {
                    intent = new Intent(getApplicationContext(), activity);
                    startActivity(intent);
                }}
        });}

    /**
     * On failure this ad is dropped, and the fallback order is ad 3, then ad 1.
     */
    private void ShowInter2(final Class<? extends Activity> activity) {
        MyAdmob.mInterstitialAd2.show(Sura_Activity.this);
        MyAdmob.mInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);}

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                MyAdmob.mInterstitialAd2 = null;
                if (MyAdmob.mInterstitialAd3 != null) {
                    ShowInter3(activity);
                }else if (MyAdmob.mInterstitialAd1 != null) {
                    ShowInter1(activity);
                }else {
                    intent = new Intent(getApplicationContext(), activity);
                    startActivity(intent);
                }}
        });}
    /**
     * On failure this ad is dropped, and the fallback order is ad 1, then ad 2.
     */
    private void ShowInter3(final Class<? extends Activity> activity) {
        MyAdmob.mInterstitialAd3.show(Sura_Activity.this);
        MyAdmob.mInterstitialAd3.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);}

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                MyAdmob.mInterstitialAd3 = null;
                if (MyAdmob.mInterstitialAd1 != null) {
                    ShowInter1(activity);
                }else if (MyAdmob.mInterstitialAd2 != null) {
                    ShowInter2(activity);
                }else {
                    intent = new Intent(getApplicationContext(), activity);
                    startActivity(intent);
                }}
        });}

    //Ads
    private void myAds() {
        try {
            // The empty listener ignores the initialization status. The banner is built and loaded
            // right afterwards without waiting for it.
            MobileAds.initialize(Sura_Activity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            adContainerView = findViewById(R.id.ad_view_container_sura);

            adView = new AdView(Sura_Activity.this);
            // The ad unit id comes from a string resource. The view is added to its container
            // before loadBanner sets its size and requests an ad.
            adView.setAdUnitId(getString(R.string.go_ban1));
            adContainerView.addView(adView);
            loadBanner();
        }
        catch (Exception  e){

        }
    }
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdSize adSize = getAdSize();
        // The size is set before loadAd so the request uses the adaptive width computed in
        // getAdSize.
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    /**
     * The adaptive banner width is the screen width in dp. For example, 1080 px at density 2.625
     * gives 411.43, which is truncated to 411.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
