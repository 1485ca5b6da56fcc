/*
 * Lists all book items in a single column and filters them as the user types into a search box in
 * the action bar. onCreate starts MyAsyncTask and fills the list in initViews_tab2 only after the
 * task's success callback. That method then scrolls back to the position onPause last stored in
 * the activity's preferences under listPosition99. Each change to the query reloads every item
 * from the database, builds a fresh adapter and applies the adapter's filter to the new text.
 */
package so.ateya.ahmed.friends.activies;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.adapters.FilterAdaper;
import so.ateya.ahmed.friends.adapters.MyAsyncTask;
import so.ateya.ahmed.friends.database.BookItems;
import so.ateya.ahmed.friends.database.DatabaseHelper;
import so.ateya.ahmed.friends.my_ads.MainApp;

public class Search_Activity extends MainApp {
    List<BookItems> mProductList;
    DatabaseHelper mDBHelper;
    FilterAdaper sub_adapter;
    RecyclerView recycler_alltabs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sura);
        try {
            mDBHelper = new DatabaseHelper(this);
            recycler_alltabs =  findViewById(R.id.recycler_sura);
            try {
                MyAsyncTask asyncTask = new MyAsyncTask(this);
                asyncTask.setmCallBack(new MyAsyncTask.MyAsyncCallBack() {
                    @Override
                    public void onSuccess(String output) {

                        // The list is built only after the task reports success; on error the
                        // RecyclerView stays empty.
                        initViews_tab2();
                    }
                    @Override
                    public void onError(String error) {
                    }
                });
                asyncTask.execute();
            } catch (Exception e) {
            }
            // Set here without waiting for the task; initViews_tab2 sets the icon again along with
            // the title.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setIcon(R.mipmap.ic_launcher);
            actionBar.setDisplayShowHomeEnabled(true);
        } catch (Exception ignored) {
        }
    }
    private void  initViews_tab2() {
        try{
            mProductList = mDBHelper.getListBookItems();
            sub_adapter = new FilterAdaper(Search_Activity.this, mProductList);
            recycler_alltabs.setHasFixedSize(true);
            recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(),1));
            recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
            recycler_alltabs.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
            // Restore the scroll position saved in onPause
            SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
            // Defaults to the first item when nothing has been saved yet.
            int returnScroll =prefs.getInt("listPosition99",0);
            Objects.requireNonNull(recycler_alltabs.getLayoutManager()).scrollToPosition(returnScroll);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(" الفهرس ");
            actionBar.setIcon(R.mipmap.ic_launcher);
            actionBar.setDisplayShowHomeEnabled(true);
        }catch (Exception ignored){}
    }
    @Override protected void onPause() {
        super.onPause();
        try {
            // GridLayoutManager extends LinearLayoutManager, so the cast holds; if the task has
            // not finished yet, no layout manager is set, requireNonNull throws and nothing is
            // saved.
            LinearLayoutManager layoutManager = (LinearLayoutManager)recycler_alltabs.getLayoutManager();
            // Yields RecyclerView.NO_POSITION when no item is fully visible, and that value is
            // what gets stored.
            int listPosition = Objects.requireNonNull(layoutManager).findFirstCompletelyVisibleItemPosition();
            SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
            // apply writes in the background, which is enough here because the value is only read
            // in a later initViews_tab2.
            prefs.edit().putInt("listPosition99", listPosition).apply();
        }catch (Exception ignored){}
    }
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_search, menu);
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        // Makes the keyboard show a Done action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {return false;}
            @Override
            public boolean onQueryTextChange(String newText) {
                try {
                    // Rebuilding the adapter from a freshly loaded full list makes each filter
                    // start from all items rather than from the previous query's result.
                    mProductList = mDBHelper.getListBookItems();
                    sub_adapter = new FilterAdaper(Search_Activity.this, mProductList);
                    recycler_alltabs.setHasFixedSize(true);
                    recycler_alltabs.setLayoutManager(new GridLayoutManager(getApplicationContext(),1));
                    recycler_alltabs.setItemAnimator(new DefaultItemAnimator());
                    recycler_alltabs.setAdapter(sub_adapter);
                    sub_adapter.notifyDataSetChanged();
                    // Android's Filter runs its filtering asynchronously, so the list updates
                    // after this call returns.
                    sub_adapter.getFilter().filter(newText);
                    recycler_alltabs.setBackgroundResource(R.drawable.bg_first);
                } catch (Exception ignored) {}
                return false;
            }
        });
        return true;
    }
}
