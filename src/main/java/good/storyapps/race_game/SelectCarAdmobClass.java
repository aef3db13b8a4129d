/*
 * Banner listener for the car menu: each time its banner finishes loading, SelectCar.mInterstitial
 * is shown if it exists and has loaded.
 */
package good.storyapps.race_game;

import android.content.Context;

/**
 * ADMOB LISTENER CLASS FOR SELECT CAR LAYOUT
 */
class SelectCarAdmobClass extends AdmobClass {

    final SelectCar selectCar;

    SelectCarAdmobClass(SelectCar selectCar, Context context) {
        super(context);
        this.selectCar = selectCar;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (SelectCar.mInterstitial != null && SelectCar.mInterstitial.isLoaded()) {
            SelectCar.mInterstitial.show();
        }
    }
}
