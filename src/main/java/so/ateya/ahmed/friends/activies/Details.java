/*
 * Displays one chapter. The int extra "id" picks the row through DatabaseHelper.getBookItem, the
 * chapter's title and text fill the two text views, and the string extras "mtitle" and "stitle"
 * become the action bar's title and subtitle.
 */
package so.ateya.ahmed.friends.activies;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.database.BookItems;
import so.ateya.ahmed.friends.database.DatabaseHelper;

/**
 * Shows one chapter, the one whose "id" came in the intent, with "mtitle" and "stitle" in the
 * action bar.
 */
public class Details extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // An intent without "id" shows chapter 1. getBookItem takes the first row of its query, so
        // an id that matches no chapter throws instead of showing an empty screen.
        BookItems item = new DatabaseHelper(this).getBookItem(getIntent().getIntExtra("id", 1));
        ((TextView) findViewById(R.id.details_title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.details_text)).setText(item.getDetails());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getIntent().getStringExtra("mtitle"));
        actionBar.setSubtitle(getIntent().getStringExtra("stitle"));
    }
}
