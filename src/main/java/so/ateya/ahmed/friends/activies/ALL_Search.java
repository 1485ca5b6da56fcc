/*
 * Lets the user search the content entries for a word and shows the matching rows in a one-column
 * list, under an adaptive banner ad. onCreate sets up the ad, the database helper and the views,
 * then runs MyAsyncTask. The search button gets its click handler only inside that task's
 * onSuccess callback, so searching cannot start before then. Each search calls
 * DatabaseHelper.Contentsearch, shows the match count in a toast, builds a new Content_Adapter
 * with the term, and saves the term in the "ssss" preferences under "ddd". The next onCreate reads
 * that saved term back into the search box.
 */
package so.ateya.ahmed.friends.activies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.adapters.Content_Adapter;
import so.ateya.ahmed.friends.adapters.MyAsyncTask;
import so.ateya.ahmed.friends.database.BookItems;
import so.ateya.ahmed.friends.database.DatabaseHelper;
import so.ateya.ahmed.friends.my_ads.MainApp;

public class ALL_Search extends MainApp {
    Content_Adapter sub_adapter;
    List<BookItems> mProductList;
    DatabaseHelper mDBHelper;
    /**
     * This is built from Content_Adapter's class name, not this activity's.
     */
    public static final String LOG_TAG2 = Content_Adapter.class.getName();
    RecyclerView recycler_alltabs;
    Button btn_search;
    EditText ed_search;
    /**
     * It is static, so the last term typed is shared by every instance and is kept after the
     * activity closes. onCreate also uses it as the fallback when no term has been saved.
     */
    public static String result;
    private AdView adView;
    MDToast mdToast;
    /** The view to show the ad. */
    private FrameLayout adContainerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before myAds and the findViewById calls, because all of them look
        // views up in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bab__search);
        try{
            myAds(); // ads banner
        mDBHelper = new DatabaseHelper(this);
        recycler_alltabs = findViewById(R.id.recycler_searcherss);
        btn_search = findViewById(R.id.btn_search_allss);
        ed_search = findViewById(R.id.ed_search_allss);
        try{
        MyAsyncTask asyncTask = new MyAsyncTask(getApplicationContext());
        // onError is empty, so if the task fails the button never gets a click handler.
        asyncTask.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {
            @Override
            public void onSuccess(String success) {
                btn_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Trimming means a term made only of spaces is treated as empty and runs
                        // no query.
                        result = ed_search.getText().toString().trim();
                        if(result.isEmpty()){
                            mdToast = MDToast.makeText(getApplicationContext(), "من فضلك ادخل كلمة البحث", MDToast.LENGTH_SHORT, 2);
                            mdToast.show();
                        }
                        else{
                            try{
                                mProductList = mDBHelper.Contentsearch(result);
                                // The count decides which toast is shown. For example, 4 matches
                                // gives the count toast with 4 in it, and 0 matches gives the
                                // no-results toast.
                                int total = mProductList.size();
                                if(total > 0) {
                                    mdToast = MDToast.makeText(getApplicationContext(), " عدد الابواب التى تحتوي على كلمة البحث " + total + " ", MDToast.LENGTH_SHORT, 1);
                                    mdToast.show();
                                }else{
                                    mdToast = MDToast.makeText(getApplicationContext(), "لم يتم العثور على نتائج لكلمة بحثك", MDToast.LENGTH_SHORT, 0);
                                    mdToast.show();
                                }
                                // The term goes to the adapter along with the rows. A new adapter
                                // and layout manager are set up on every search instead of reusing
                                // the old ones.
                                sub_adapter = new Content_Adapter(ALL_Search.this, mProductList, result);
                                recycler_alltabs.setHasFixedSize(true);
                                recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                                recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                                recycler_alltabs.setAdapter(sub_adapter);
                                sub_adapter.notifyDataSetChanged();
                                // The term is saved only after the query and the list setup
                                // succeed, so the box is refilled with the last search that
                                // worked.
                                SharedPreferences prefas = getApplicationContext().getSharedPreferences("ssss", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefas.edit();
                                editor.putString("ddd", result);
                                editor.apply();
                            }
                            catch (Exception exception){
                                // A failed search leaves no old results behind and says so.
                                recycler_alltabs.setAdapter(null);
                                mdToast = MDToast.makeText(getApplicationContext(), "حدث خطأ غير متوقع", MDToast.LENGTH_SHORT, 3);
                                mdToast.show();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {

            }
        });
        asyncTask.execute();
        }
        catch (Exception exception){

        }
        // This runs right after execute and does not wait for the task, so the box is filled
        // before the button has a handler.
        SharedPreferences prefas = getApplicationContext().getSharedPreferences("ssss", Context.MODE_PRIVATE);
        // When nothing is saved under "ddd", this falls back to the static result, which holds the
        // last term from any earlier instance in this process.
        String ep = prefas.getString("ddd", result);
        ed_search.setText(ep.trim());
        }
        catch (Exception exception){

        }
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, Sura_Activity is started, so going back from the search
        // always opens that screen.
        super.onBackPressed();
        try{
            Intent d = new Intent(getApplicationContext(), Sura_Activity.class);
            startActivity(d);
        }
        catch (Exception exception){

        }
    }

    @Override
    protected void onDestroy() {
        // adView stays null if myAds failed before it created the view.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Order matters here. The container must already be in the layout, and the AdView is added to
     * it before loadBanner sizes and loads it. Any failure is swallowed, so the search screen
     * still opens without an ad.
     */
    private void myAds(){
        try{
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(
                    this,
                    new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {}
                    });

            adContainerView = findViewById(R.id.ad_view_container_allsearch);

            // Create an ad. // انشاء اعلان جديد

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.go_ban1));
            adContainerView.addView(adView);
            loadBanner();
        }
        catch (Exception exception){

        }
    }

    private void loadBanner() {
        // Create an ad request. // انشاء طلب اعلان
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size has to be set on the view before loadAd is called.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view. // اختيار حجم الاعلان
        adView.setAdSize(adSize);

        // Start loading the ad in the background. // بدء تحميل اعلان في الخلفية
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // This turns the width from pixels into density-independent units, dropping the fraction.
        // For example, 1080 pixels at density 2.625 gives 411.43, which becomes 411.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
