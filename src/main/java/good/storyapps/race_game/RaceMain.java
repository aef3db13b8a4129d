/*
 * Runs a three-lane dodging game: onCreate routes through the ad preloader or an interstitial,
 * loads a banner, and pre_start_func draws the chosen car in lane 2. Tapping start (start_func)
 * sets if_start, starts the track animation and a seconds counter, and launches the make_bad and
 * handler2 loop, which drops a random obstacle into a random lane and checks it against the car's
 * lane 550 ms later. The arrow buttons (an_s) move the car while what_line tracks its lane. A hit
 * stops everything, saves the best time in SharedPreferences and shows the result panel.
 */
package good.storyapps.race_game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * MAIN GAME CODE
 *
 */
public class RaceMain extends Activity {

    /**
     * Shared by every RaceMain; onCreate calls its showInterstitial when a_preload is nonzero and
     * no ad was just shown.
     */
    public static Preloader preloader = new Preloader();
    AnimationDrawable anim;
    AnimationDrawable anim2;
    CountDownTimer myTimer;
    /**
     * Preference file LEVELS_ holds the best time as a decimal string under key SECONDS; both are
     * used only in handler2's hit branch.
     */
    public static final String SECONDS = "sec_params";
    public static final String LEVELS_ = "levels_params";
    public static SharedPreferences lSettings;
    /**
     * Drawable of the chosen car, set in pre_start_func and reused by an_s on every lane change;
     * stays 0 if selectedCar is not 1 to 4.
     */
    int imgID;
    int imgID_bad = 0;
    /**
     * 1 while a run is active: make_bad keeps scheduling obstacles and an_s accepts moves only
     * then; cleared on a hit and in onDestroy.
     */
    int if_start = 0;
    /**
     * Car lane, 1 to 3 (l_as lowers it, r_as raises it); starts at 2 to match the c2 image
     * pre_start_func fills, and is not reset between runs.
     */
    int what_line = 2;
    int sec_result = 0;
    int sec_record = 0;
    /**
     * b_l is the obstacle lane, 0-based as drawn by make_bad and shifted to 1-based by handler2;
     * b_c picks one of four obstacle animations.
     */
    int b_l;
    int b_c;
    Random rand = new Random();

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.race_main);

        //ADMOB PRELOADER
        if (MainParams.a_preload == 0) {
            // While a_preload is 0 the Preloader screen is launched on top; otherwise an
            // interstitial is requested unless ads_was_show marks one as just shown, in which case
            // the flag is cleared so the next visit shows one again.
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
        // AdmobClass overrides no callbacks, so banner events get AdListener's default handling.
        AdmobClass listener = new AdmobClass(this);
        mAdView.setAdListener(listener);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // START MAIN FUNCTION!
        pre_start_func();
    }

    /**
     * PRE START GAME
     */
    private void pre_start_func() {

        //CHOOSE SELECTED CAR
        switch (SelectCar.selectedCar) {
            // Switching on the Integer selectedCar unboxes it, so it must have been set by
            // SelectCar.choose_cat before this screen opens; car1 to car4 are looked up by name at
            // runtime.
            case 1:
                imgID = getResources().getIdentifier("car1", "drawable", getPackageName());
                break;
            case 2:
                imgID = getResources().getIdentifier("car2", "drawable", getPackageName());
                break;
            case 3:
                imgID = getResources().getIdentifier("car3", "drawable", getPackageName());
                break;
            case 4:
                imgID = getResources().getIdentifier("car4", "drawable", getPackageName());
                break;
        }

        //SET
        ImageView img = (ImageView) findViewById(getResources().getIdentifier("c2", "id", getPackageName()));
        // The car always starts in lane 2 (c2), matching what_line's initial value.
        img.setImageResource(imgID);
        img= (ImageView) findViewById(getResources().getIdentifier("asf", "id", getPackageName()));
        // asf shows the track; its drawable must be an AnimationDrawable for the cast below, and
        // anim is started in start_func and stopped on a hit.
        img.setImageResource(R.anim.roz);

        // SET ANIM
        anim=(AnimationDrawable) ((ImageView) findViewById(getResources().getIdentifier("asf", "id", getPackageName()))).getDrawable();
    }

    /**
     * START GAME FUNC
     * FROM START IMG
     */
    public void start_func (View v)
    {
        // Must be set before make_bad, which does nothing while if_start is 0.
        if_start=1;// START FUNC!
        //HIDE INFO TEXT
        TextView text = (TextView) findViewById(getResources().getIdentifier("text_tap", "id", getPackageName()));
        text.setVisibility(View.INVISIBLE);

        //START ANIM TRACK
        anim.start();
        //START GENERATOR OBSTACLES
        make_bad();

        //START TIMER
        myTimer = new CountDownTimer(1000000, 1000) {
            public void onTick(long millisUntilFinished) {
                // SHOW ELAPSED SECONDS EVERY SECOND
                TextView text = (TextView) findViewById(getResources().getIdentifier("time", "id", getPackageName()));
                // The counter runs 1000 s with 1 s ticks and the label shows elapsed whole
                // seconds: 995000 ms left gives 1000 - 995 = 5. handler2 later parses this text as
                // the result.
                text.setText("" + (1000-millisUntilFinished / 1000));
            }

            // Nothing happens when the 1000 s run out, so the label stays at its last value.
            public void onFinish() {
                //FINISH OF TIMER (NOT RIGHT NOW)
            }
        }.start();

    }

    /**
     * RESTART FUNC
     */
    public void rst_func(View v)
    {
        // HIDE RESULT LAYOUT
        LinearLayout result = (LinearLayout) findViewById(getResources().getIdentifier("result_l", "id", getPackageName()));
        // Only the overlays change: obstacles stay drawn and the car stays in lane what_line, so
        // the next start_func begins from there.
        result.setVisibility(View.INVISIBLE);

        // SHOW INFO TEXT
        TextView text = (TextView) findViewById(getResources().getIdentifier("text_tap", "id", getPackageName()));
        text.setVisibility(View.VISIBLE);
    }

    /**
     * BADS GENERATOR
     */
    private void make_bad() {
        // Ends the loop: once handler2 or onDestroy clears if_start, no obstacle is drawn and no
        // check is scheduled.
        if (if_start == 1) {

            //RANDOM LINE AND PICTURE
            b_l = rand.nextInt(3);
            // b_l falls in 0 to 2 (three lanes) and b_c in 0 to 3 (four animations).
            b_c = rand.nextInt(4);

            //CHOOSING BAD PICTURE
            switch (b_c) {
                case 0:
                    imgID_bad = getResources().getIdentifier("bad1", "anim", getPackageName());
                    break;
                case 1:
                    imgID_bad = getResources().getIdentifier("bad2", "anim", getPackageName());
                    break;
                case 2:
                    imgID_bad = getResources().getIdentifier("bad3", "anim", getPackageName());
                    break;
                case 3:
                    imgID_bad = getResources().getIdentifier("bad4", "anim", getPackageName());
                    break;
            }

            //CHOOSING PLACE OF STONE
            switch (b_l) {
                case 0:
                    ImageView img = (ImageView) findViewById(getResources().getIdentifier("b1", "id", getPackageName()));
                    // Resetting to 0 first means the next call never repeats the current resource
                    // id, so the obstacle drawable is set again even when the same animation is
                    // picked twice in a row.
                    img.setImageResource(0);
                    img.setImageResource(imgID_bad);
                    anim2=(AnimationDrawable) ((ImageView) findViewById(getResources().getIdentifier("b1", "id", getPackageName()))).getDrawable();
                    anim2.start();//start anim
                    break;
                case 1:
                    ImageView img1 = (ImageView) findViewById(getResources().getIdentifier("b2", "id", getPackageName()));
                    img1.setImageResource(0);
                    img1.setImageResource(imgID_bad);
                    anim2=(AnimationDrawable) ((ImageView) findViewById(getResources().getIdentifier("b2", "id", getPackageName()))).getDrawable();
                    anim2.start();//start anim
                    break;
                case 2:
                    ImageView img2 = (ImageView) findViewById(getResources().getIdentifier("b3", "id", getPackageName()));
                    img2.setImageResource(0);
                    img2.setImageResource(imgID_bad);
                    anim2=(AnimationDrawable) ((ImageView) findViewById(getResources().getIdentifier("b3", "id", getPackageName()))).getDrawable();
                    anim2.start();//start anim
                    break;
            }
                // Each placed obstacle schedules one check 550 ms later; that check either ends
                // the run or calls make_bad again.
                handler2();// HANDLER
            }
    }

    //HANDLER FUNC FOR DELAY "BAD"
    private void handler2() {
        // Created on the UI thread, so the Runnable runs there and can update views directly.
        Handler handler = new Handler();
        Runnable r=new Runnable() {
            public void run() {
                // Shifts the 0-based lane to 1 to 3 so it compares with what_line; b_l 1 means
                // lane 2, which hits the car if it never left its starting lane.
                b_l=b_l+1;
                //CHECK RESULT
                if (b_l == what_line) {
                    if_start = 0;//STOP FUNC
                    anim.stop();//stop anim
                    //LAYOUT RESULT
                    LinearLayout result = (LinearLayout) findViewById(getResources().getIdentifier("result_l", "id", getPackageName()));
                    result.setVisibility(View.VISIBLE);
                    //STOP TIMER
                    myTimer.cancel();
                    //SET TEXT AND RECORD
                    TextView text = (TextView) findViewById(getResources().getIdentifier("time", "id", getPackageName()));
                    // Takes the score from the on-screen counter, so it depends on that label
                    // holding the integer onTick wrote.
                    sec_result = Integer.parseInt(text.getText().toString());

                    //RECORD
                    lSettings = getSharedPreferences(LEVELS_, Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = lSettings.edit();
                    // Keeps the larger time: stored 12 and result 15 writes "15"; result 10 keeps
                    // record 12. With nothing stored, the result becomes the record.
                    if (lSettings.contains(SECONDS)) {
                        sec_record = Integer.valueOf(lSettings.getString(SECONDS, ""));
                        if (sec_result > sec_record) {
                            ed = lSettings.edit();
                            ed.putString(SECONDS, "" + sec_result);
                            ed.apply();
                            sec_record = sec_result;
                        }
                    }
                    else {
                        ed = lSettings.edit();
                        ed.putString(SECONDS, "" +sec_result);
                        ed.apply();
                        // apply() updates the in-memory preferences at once, so this read already
                        // returns the value just put.
                        sec_record=Integer.valueOf(lSettings.getString(SECONDS, ""));
                    }

                    //SET TEXT
                    TextView result_text = (TextView) findViewById(getResources().getIdentifier("result_text", "id", getPackageName()));
                    result_text.setText("RESULT: "+ sec_result+" sec");
                    result_text = (TextView) findViewById(getResources().getIdentifier("record_text", "id", getPackageName()));
                    result_text.setText("RECORD: "+ sec_record+" sec");
                }
                else {
                    // SEND NEXT BAD
                    make_bad();
                }
            }
        };
        handler.postDelayed(r, 550);//HANDLER FUNC DELAY
    }

    /**
     * CHANGE LINE ON SCREEN
     */
    public void an_s(View v) {
        // Moves are ignored before start and after a hit, as if_start is 0 then.
        if (if_start == 1) {
            switch (v.getId()) {
                case R.id.l_as:
                    // The l_as button steps down from lane 3 or 2; in lane 1 no case matches, so
                    // the car stays.
                    switch (what_line) {
                        case 3:
                            what_line = 2;
                            ImageView img = (ImageView) findViewById(getResources().getIdentifier("c3", "id", getPackageName()));
                            img.setImageResource(0); //REMOVE FROM LINE3
                            img = (ImageView) findViewById(getResources().getIdentifier("c2", "id", getPackageName()));
                            img.setImageResource(imgID); //SET TO LINE2
                            break;
                        case 2:
                            what_line = 1;
                            ImageView img1 = (ImageView) findViewById(getResources().getIdentifier("c2", "id", getPackageName()));
                            img1.setImageResource(0); //REMOVE FROM LINE2
                            img1 = (ImageView) findViewById(getResources().getIdentifier("c1", "id", getPackageName()));
                            img1.setImageResource(imgID); //SET TO LINE1
                            break;
                    }
                    break;
                case R.id.r_as:
                    // The r_as button mirrors it: 1 to 2, 2 to 3, nothing in lane 3.
                    switch (what_line) {
                        case 1:
                            what_line = 2;
                            ImageView img1 = (ImageView) findViewById(getResources().getIdentifier("c1", "id", getPackageName()));
                            img1.setImageResource(0);//REMOVE FROM LINE1
                            img1 = (ImageView) findViewById(getResources().getIdentifier("c2", "id", getPackageName()));
                            img1.setImageResource(imgID); //SET TO LINE2
                            break;
                        case 2:
                            what_line = 3;
                            ImageView img = (ImageView) findViewById(getResources().getIdentifier("c2", "id", getPackageName()));
                            img.setImageResource(0);//REMOVE FROM LINE2
                            img = (ImageView) findViewById(getResources().getIdentifier("c3", "id", getPackageName()));
                            img.setImageResource(imgID);//SET TO LINE3
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //A RUN ENDS WITH ITS SCREEN: NO NEXT OBSTACLE, NO TIMER
        if_start = 0;
        // myTimer is null if start_func never ran.
        if (myTimer != null) {
            myTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * BACK BUTTON
     */
    public void on_back(View v) {
        // Opens SelectCar without finishing this activity, so this screen stays in the back stack.
        startActivity(new Intent(this,SelectCar.class));
    }

    @Override
    public void onBackPressed() {
        // Not calling super replaces the default back action, which finishes the activity, with a
        // jump to SelectCar.
        startActivity(new Intent(this,SelectCar.class));
    }
}
