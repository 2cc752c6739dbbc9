/*
 * Sets an activity's requested orientation according to the device's screen size class; the
 * large-screen branch and the other branch both request portrait, so every device gets portrait.
 */
package de.lorsavio.zerofacebook.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class ScreenOrientation {

    public static void adapt(Activity act, Context cxt) {
        if (deviceIsTablet(cxt)) {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private static boolean deviceIsTablet(Context cxt) {
        // Masks out the size bits of screenLayout, so both large and xlarge compare as at least
        // SCREENLAYOUT_SIZE_LARGE.
        return (cxt.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
