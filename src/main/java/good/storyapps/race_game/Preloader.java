package good.storyapps.race_game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * PRELOADER (START SCREEN)
 *
 */
public class Preloader extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preloader);
        MainParams.a_preload = 1;

        //LOAD INTERSTITIAL
        SelectCar.mInterstitial = new InterstitialAd(this);
        SelectCar.mInterstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * PLAY BUTTON
     */
    public void go_select(View v) {
        startActivity(new Intent(this, SelectCar.class));
    }

    /**
     * SHOW INTERSTITIAL
     * Works on static state only, as RaceMain and SelectCar call it on a Preloader that Android never starts.
     */
    public void showInterstitial() {
        if (SelectCar.mInterstitial.isLoaded()) {
            SelectCar.mInterstitial.show();
            MainParams.ads_was_show = 1;
        }
    }
}
