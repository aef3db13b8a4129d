/*
 * Static ad-flow flags read and reset by RaceMain and SelectCar.
 */
package good.storyapps.race_game;

/**
 * GLOBAL PARAMETERS
 */
public class MainParams {
    public static int a_preload =0;
    public static int ads_was_show=0;
}
