/*
 * App-wide constants: switches and odds for the banner and interstitial ads read by MainActivity,
 * the title, message and three answer labels passed to the rating prompt, and a launch count and
 * splash duration.
 */
package de.lorsavio.zerofacebook;

public class Configuration {


    public static boolean SHOW_BANNERADS = true;
    public static boolean SHOW_INTERSTITIALS = true;
    /**
     * Used as the bound for Random.nextInt, so it must be at least 1; a value of 1 loads an
     * interstitial every time.
     */
    public static int INTERSTITIALS_PROBABILITY = 2; // 1/2 => 50%

    public static final int SPLASH_DURATION = 1700;
    public static final int RATE_POPUP_AFTER_X_TIMES_LAUNCHED = 3;
    public static final String RATE_TITLE = "Rate *****";
    public static final String RATE_MSG = "Like this app?\nRate us 5* now!";
    public static final String RATE_ANSWER_YES = "Yes";
    public static final String RATE_ANSWER_NO = "No";
    public static final String RATE_ANSWER_LATER = "Remind me later";


}
