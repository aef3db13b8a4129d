/*
 * Car picker: choose_cat stores the tapped car number in the static selectedCar, which
 * RaceMain.pre_start_func reads, then opens RaceMain. onCreate applies the same preloader and
 * interstitial routing as RaceMain and loads a banner whose SelectCarAdmobClass listener shows the
 * shared interstitial when the banner loads. Back returns to Preloader and repeats the
 * interstitial check.
 */
package good.storyapps.race_game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * SELECT CAR MENU
 *
 */
public class SelectCar extends Activity {
    public static Preloader preloader = new Preloader();

    /**
     * Null until choose_cat runs; RaceMain unboxes it in a switch, so RaceMain must open only
     * after a pick.
     */
    public static Integer selectedCar;

    /**
     * Made and loaded by Preloader; shown by Preloader.showInterstitial and SelectCarAdmobClass.
     */
    public static InterstitialAd mInterstitial;

    private AdView mAdView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_car);

        //ADMOB PRELOADER
        if (MainParams.a_preload == 0) {
            Intent go_back = new Intent(this, Preloader.class);
            startActivity(go_back);
        }
        else if (MainParams.ads_was_show == 0) {
            preloader.showInterstitial();
        }
        else {
            MainParams.ads_was_show=0;
        }


        // BANNER
        mAdView = (AdView) findViewById(R.id.adView);
        AdmobClass listener = new SelectCarAdmobClass(this, this);
        mAdView.setAdListener(listener);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }


    /**
     * PLAY GAME
     */
    public void choose_cat(View v) {
        // Only q1 to q4 set a value; any other view keeps the previous pick and still starts the
        // game.
        switch (v.getId()) {
            case R.id.q1:
                selectedCar=1;
                break;
            case R.id.q2:
                selectedCar=2;
                break;
            case R.id.q3:
                selectedCar=3;
                break;
            case R.id.q4:
                selectedCar=4;
                break;
        }
        go_play();
    }

    public void go_play()
    {
        startActivity(new Intent(this,RaceMain.class));
    }

    /**
     * BACK BUTTON
     */
    public void on_back(View v) {
        startActivity(new Intent(this,Preloader.class));
        // Same flag handshake as onCreate: show an interstitial unless one was just shown, in
        // which case the flag is reset for next time.
        if (MainParams.ads_was_show == 0) {
            preloader.showInterstitial();
        }
        else {
            MainParams.ads_was_show=0;
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,Preloader.class));
        if (MainParams.ads_was_show == 0) {
            preloader.showInterstitial();
        }
        else {
            MainParams.ads_was_show=0;
        }
    }

}
