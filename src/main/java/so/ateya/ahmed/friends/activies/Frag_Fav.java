/*
 * Shows the favourite rows, those returned by DatabaseHelper.getBookItemsByFav(1), in a one-column
 * list. The background shows whether the list has any rows. onCreate creates the helper first
 * because initViews_tab2 reads from it, then picks the background, then attaches the swipe
 * listener. Each dismissed row is cleared in the database and removed from both the list and the
 * adapter, and the empty background comes back when the last row goes. The list, adapter and
 * helper are static fields, so the swipe callbacks and any other instance all work on the same
 * objects.
 */
package so.ateya.ahmed.friends.activies;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.brnunes.swipeablerecyclerview.SwipeableRecyclerViewTouchListener;

import java.util.List;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.adapters.Sura_Adapter;
import so.ateya.ahmed.friends.database.BookItems;
import so.ateya.ahmed.friends.database.DatabaseHelper;

/**
 * Favourites list. A swipe in either direction removes the row and calls updateFav with its id
 * and 0.
 */
public class Frag_Fav extends AppCompatActivity  {
    private RecyclerView recycler_frag_chapter_fav;
    private static Sura_Adapter sub_adapter;
    static List<BookItems> mProductList;
    static DatabaseHelper mDBHelper;
    public static final String LOG_TAG2 = Sura_Adapter.class.getName();
    /**
     * Scratch fields that each removed row overwrites: the id just cleared and how many rows are
     * left.
     */
    int babId, remaining;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab2);
        try{
            mDBHelper = new DatabaseHelper(this);
        initViews_tab2();
            try{
                // With 3 favourites the b8 background is used. With 0 favourites the nofav
                // background is used.
                if(mProductList.size()>0) {
                    recycler_frag_chapter_fav.setBackgroundResource(R.drawable.b8);
                }
                else{
                    recycler_frag_chapter_fav.setBackgroundResource(R.drawable.nofav);
                }
            }
            catch (Exception s){

            }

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
                            } // you can return false if you don't want a specific item to be dismissible
                            @Override
                            public void onDismissedBySwipeLeft(RecyclerView recyclerView, int[] reverseSortedPositions) {
                                // The positions come highest first, so removing one never shifts a
                                // row still waiting to be removed. For example, with [4, 1], row 4
                                // is removed first and index 1 still points at the same row as
                                // before.
                                for (int position : reverseSortedPositions) {
                                    // The id has to be read before remove, because remove takes
                                    // the row out of the list.
                                    babId = mProductList.get(position).getId();
                                    mDBHelper.updateFav(babId, 0);
                                    mProductList.remove(position);
                                    sub_adapter.notifyItemRemoved(position);
                                    remaining = mProductList.size();
                                    if(remaining == 0 ){
                                        recycler_frag_chapter_fav.setBackgroundResource(R.drawable.nofav);
                                    }
                                }
                                // After all single-row removals, the whole list is refreshed once.
                                sub_adapter.notifyDataSetChanged();
                            }
                            @Override
                            public void onDismissedBySwipeRight(RecyclerView recyclerView, int[] reverseSortedPositions) {
                                // Works the same as the left swipe: each position in turn is
                                // cleared in the database, removed, and checked for an empty list.
                                for (int position : reverseSortedPositions) {
                                    babId = mProductList.get(position).getId();
                                    mDBHelper.updateFav(babId, 0);
                                    mProductList.remove(position);
                                    sub_adapter.notifyItemRemoved(position);
                                    remaining = mProductList.size();
                                    if(remaining == 0 ){
                                        recycler_frag_chapter_fav.setBackgroundResource(R.drawable.nofav);
                                    }
                                    }
                                sub_adapter.notifyDataSetChanged();
                            }
                        });
            recycler_frag_chapter_fav.addOnItemTouchListener(swipeTouchListener);
            }
            catch (Exception exception){
                // An IllegalStateException from initViews_tab2 also lands here, since it is thrown
                // inside this try.
                Toast.makeText(this, "حدث خطأ غير متوقع", Toast.LENGTH_SHORT).show();
            }
    }
    private void initViews_tab2(){
        try{
        recycler_frag_chapter_fav = findViewById(R.id.recycler_frag_chapter_favfdf);
        recycler_frag_chapter_fav.setHasFixedSize(true);
        // Flag 1 selects the favourites; the swipe handlers write 0 to take a row out of this
        // list.
        mProductList = mDBHelper.getBookItemsByFav(1);
        sub_adapter = new Sura_Adapter(getApplicationContext(), mProductList);
        recycler_frag_chapter_fav.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        recycler_frag_chapter_fav.setItemAnimator(new DefaultItemAnimator());
        recycler_frag_chapter_fav.setAdapter(sub_adapter);
        sub_adapter.notifyDataSetChanged();
        }
        catch (Exception exception){
            // onCreate then shows the failure and sets no swipe handlers on a list that is missing.
            throw new IllegalStateException(exception);
        }
    }
    @Override
    public void onBackPressed() {
        // Only the default back behaviour runs, which finishes this screen and returns to the one
        // that opened it.
        super.onBackPressed();

    }


}
