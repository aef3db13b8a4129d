/*
 * Banner ad listener holding a Context; RaceMain uses it directly, SelectCar through a subclass.
 */
package good.storyapps.race_game;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * ADMOB LISTENER
 */
public class AdmobClass extends AdListener {

    private Context mContext;

    public AdmobClass(Context context) {
        mContext = context;
    }
}
