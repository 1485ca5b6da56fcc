/*
 * Home screen that wires each of its three buttons to start one screen: the index button opens
 * Sura_Activity, the search button Search_Activity, and the Tashkeel button Tashkeel.
 */
package so.ateya.ahmed.friends.activies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import so.ateya.ahmed.friends.R;

/**
 * The home screen: one button each for the chapter index, the filterable index and Tashkeel.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        opens(R.id.btn_home_index, Sura_Activity.class);
        opens(R.id.btn_home_search, Search_Activity.class);
        opens(R.id.btn_home_tashkeel, Tashkeel.class);
    }

    /**
     * Looks the button up in the layout that setContentView installed, so it must be called after
     * that. The listener captures screen, and each click starts a new instance of it.
     */
    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
