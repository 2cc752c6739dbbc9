/*
 * Keeps a launch counter and an answered flag in the caller's SharedPreferences, and onStart
 * either returns early or shows a three-button rating dialog whose buttons write back to those
 * same two keys. The count only grows while unanswered, so once it reaches the threshold the
 * dialog returns on every later launch until a button changes the stored state.
 */
package de.lorsavio.zerofacebook.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import de.lorsavio.zerofacebook.Configuration;

/**
 * Counts launches in the given preferences and asks for a rating on the
 * RATE_POPUP_AFTER_X_TIMES_LAUNCHED-th one, until Yes or No is answered.
 */
public class Rate {

    /**
     * Both keys live in whatever prefs the caller passes, so every launch must pass the same
     * preferences for the count to carry over.
     */
    private static final String LAUNCHES = "rate_launches";
    private static final String ANSWERED = "rate_answered";

    public static void onStart(final Activity activity, final SharedPreferences prefs, String title, String msg,
                               String yes, String no, String later) {
        // After Yes or No, nothing is counted or shown again.
        if (prefs.getBoolean(ANSWERED, false)) return;
        int launches = prefs.getInt(LAUNCHES, 0) + 1;
        // The count is saved before the threshold test, so quiet launches still advance it; with a
        // threshold of 3, launches 1 and 2 store 1 and 2 and return, and launch 3 stores 3 and
        // shows the dialog.
        prefs.edit().putInt(LAUNCHES, launches).apply();
        if (launches < Configuration.RATE_POPUP_AFTER_X_TIMES_LAUNCHED) return;

        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(ANSWERED, true).apply();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(ANSWERED, true).apply();
                    }
                })
                .setNeutralButton(later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Later zeroes the count but leaves ANSWERED false, so a full threshold of
                        // launches must pass before the next prompt; closing the dialog with no
                        // button keeps the count at or above the threshold, so it comes back on
                        // the next launch.
                        prefs.edit().putInt(LAUNCHES, 0).apply();
                    }
                })
                .show();
    }
}
