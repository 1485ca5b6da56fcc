package so.ateya.ahmed.friends.my_ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import so.ateya.ahmed.friends.R;

/**
 * Holds up to three loaded interstitials. Each field is the ad of its own unit id, or null while
 * none is loaded; the screens show the first one that is not null before opening their target.
 */
public class MyAdmob {
    public static InterstitialAd mInterstitialAd1;
    public static InterstitialAd mInterstitialAd2;
    public static InterstitialAd mInterstitialAd3;

    public static void loadInter1(Context context) {
        loadInter(context, R.string.go_inter1, 1);
    }

    public static void loadInter2(Context context) {
        loadInter(context, R.string.go_inter2, 2);
    }

    public static void loadInter3(Context context) {
        loadInter(context, R.string.go_inter3, 3);
    }

    private static void loadInter(Context context, int adUnitId, final int slot) {
        InterstitialAd.load(context, context.getString(adUnitId), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                keep(slot, interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                keep(slot, null);
            }
        });
    }

    private static void keep(int slot, InterstitialAd interstitialAd) {
        if (slot == 1) {
            mInterstitialAd1 = interstitialAd;
        } else if (slot == 2) {
            mInterstitialAd2 = interstitialAd;
        } else {
            mInterstitialAd3 = interstitialAd;
        }
    }
}
