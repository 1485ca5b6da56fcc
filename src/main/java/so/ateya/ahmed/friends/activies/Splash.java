/*
 * Shows a splash screen whose progress bar fills in steps on a background thread, then opens
 * MainActivity and finishes itself.
 */
package so.ateya.ahmed.friends.activies;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import so.ateya.ahmed.friends.R;
import so.ateya.ahmed.friends.my_ads.MainApp;

public class Splash extends MainApp {
    ProgressBar mProgress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            mProgress = findViewById(R.id.splash_screen_progress_bar);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        doWork();
                    } catch (Exception ignored) {
                    }
                    try {
                        startApp();
                    } catch (Exception ignored) {
                    }
                    // Runs even if startApp failed, so the splash is taken off the back stack once
                    // the next screen has been requested.
                    Splash.this.finish();
                }
            }).start();
        }catch (Exception ignored){
            // If the thread could not be started, the next screen opens without the progress
            // animation.
            startApp();
        }
    }
    private void doWork() {
        // Eleven steps, from 0 to 100 in tens, each after a 120 ms sleep, so the bar takes about
        // 1.3 seconds to fill.
        for (int progress = 0; progress < 110; progress += 10) {
            try {
                Thread.sleep(120);
                mProgress.setProgress(progress);
            } catch (Exception e) {
                startApp();
            }
        }
    }
    private void startApp() {
        try {
            Intent intent = new Intent(Splash.this, MainActivity.class);
            startActivity(intent);
        } catch (Exception ignored) {
            // Falls back to Sura_Activity if starting MainActivity throws.
            Intent intent = new Intent(getApplicationContext(), Sura_Activity.class);
            startActivity(intent);
        }
    }
}
