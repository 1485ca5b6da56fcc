/*
 * Opens a screen that loads the book items from DatabaseHelper and shows them through
 * Tashkeel_Adapter in a one-column grid. All setup runs once, from onCreate.
 */
package so.ateya.ahmed.friends.activies;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.adapters.Tashkeel_Adapter;
import so.ateya.ahmed.friends.database.BookItems;
import so.ateya.ahmed.friends.database.DatabaseHelper;

public class Tashkeel extends AppCompatActivity {
    DatabaseHelper mDBHelper;
    List<BookItems> mProductList;
    Tashkeel_Adapter sub_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tashkeel);

        setUpRecyclerView();

    }

    private void setUpRecyclerView() {
        // The whole setup shares one try, so a missing view or a database error leaves the screen
        // without a list instead of stopping the activity.
        try {
            mDBHelper = new DatabaseHelper(this);
            RecyclerView recyclerView = findViewById(R.id.recycler_details);
            mProductList = mDBHelper.getListBookItems();
            // The adapter receives the application context, not this activity.
            sub_adapter = new Tashkeel_Adapter(getApplicationContext(), mProductList);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            recyclerView.setAdapter(sub_adapter);
            sub_adapter.notifyDataSetChanged();
        }catch (Exception e){

        }
    }
}
