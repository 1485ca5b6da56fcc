package so.ateya.ahmed.friends.my_ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's ad-showing screens.
 */
public class MainApp extends AppCompatActivity {
}
