package so.ateya.ahmed.friends.activies;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.adapters.Tashkeel_Adapter;
import so.ateya.ahmed.friends.database.BookItems;
import so.ateya.ahmed.friends.database.DatabaseHelper;

/**
 * Shows every book item in a single column through Tashkeel_Adapter.
 */
public class Tashkeel extends AppCompatActivity {
    DatabaseHelper mDBHelper;
    List<BookItems> mProductList;
    Tashkeel_Adapter rec_draw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tashkeel);

        setUpRecyclerView();

    }

    private void setUpRecyclerView() {
        // Any failure is swallowed, which leaves the screen with an empty list.
        try {
            mDBHelper = new DatabaseHelper(this);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_details);
            mProductList = mDBHelper.getListBookItems();
            rec_draw = new Tashkeel_Adapter(getApplicationContext(), mProductList);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManger = new LinearLayoutManager(getApplicationContext());
            // A span count of 1 makes the grid behave as a plain vertical list.
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            recyclerView.setAdapter(rec_draw);
            rec_draw.notifyDataSetChanged();
        }catch (Exception e){

        }
    }
}
