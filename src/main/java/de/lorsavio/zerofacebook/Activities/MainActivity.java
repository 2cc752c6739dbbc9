/*
 * Main screen that splits a total into two parts in fixed proportions and keeps three input fields
 * in sync. onCreate locks the orientation, starts the rating prompt, styles the title, loads a
 * banner ad and, by random chance, an interstitial that shows itself once loaded. When Done or
 * Send is pressed in a field, its listener parses the number, passes it to setValues in that
 * field's own argument slot and hides the keyboard. setValues derives the other two values and
 * writes all three back through round.
 */
package de.lorsavio.zerofacebook.Activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import de.lorsavio.zerofacebook.Configuration;
import de.lorsavio.zerofacebook.R;
import de.lorsavio.zerofacebook.Utils.Rate;
import de.lorsavio.zerofacebook.Utils.ScreenOrientation;
import de.lorsavio.zerofacebook.Utils.Typeface;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

public class MainActivity extends Activity {

    /**
     * Set only when shouldShowAd returns true; otherwise it stays null and no listener that uses
     * it is created.
     */
    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ScreenOrientation.adapt(this, this);
        Rate.onStart(this, getApplicationContext().getSharedPreferences(getPackageName(), Context.MODE_PRIVATE),
                Configuration.RATE_TITLE, Configuration.RATE_MSG, Configuration.RATE_ANSWER_YES,
                Configuration.RATE_ANSWER_NO, Configuration.RATE_ANSWER_LATER);

        Typeface.setBold(this, findViewById(R.id.main_title));

        if (Configuration.SHOW_BANNERADS) {
            // Look up the AdView as a resource and load a request.
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // Decided once per onCreate, so with a probability setting of 2 roughly half of the
        // activity creations load an interstitial.
        if (shouldShowAd()) {
            /** Create the interstitial. */
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

            /** Create ad request. */
            AdRequest adRequest = new AdRequest.Builder().build();

            /** Begin loading your interstitial. */
            mInterstitialAd.loadAd(adRequest);

            mInterstitialAd.setAdListener(new AdListener() {
                // Runs when loading finishes, so the interstitial appears as soon as it is ready
                // without any user action.
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }

        ((EditText) findViewById(R.id.ab)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action; any other action id returns false so the
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager in = (InputMethodManager) MainActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    try {
                        // Only the first slot is filled, which selects the branch in setValues
                        // that treats the input as the total.
                        setValues(Double.parseDouble(((EditText) findViewById(R.id.ab)).getText().toString()), null, null);
                    } catch (NumberFormatException e) {
                        // An empty field or one that is no number leaves the values as they are.
                    }
                    in.hideSoftInputFromWindow(findViewById(R.id.ab).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        ((EditText) findViewById(R.id.a)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager in = (InputMethodManager) MainActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    try {
                        // Only the second slot is filled, so the input is taken as the larger part
                        // and the total is derived from it.
                        setValues(null, Double.parseDouble(((EditText) findViewById(R.id.a)).getText().toString()), null);
                    } catch (NumberFormatException e) {
                    }
                    in.hideSoftInputFromWindow(findViewById(R.id.a).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        ((EditText) findViewById(R.id.b)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager in = (InputMethodManager) MainActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    try {
                        // Only the third slot is filled, so the input is taken as the smaller part
                        // and the total is derived from it.
                        setValues(null, null, Double.parseDouble(((EditText) findViewById(R.id.b)).getText().toString()));
                    } catch (NumberFormatException e) {
                    }
                    in.hideSoftInputFromWindow(findViewById(R.id.b).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
    }

    private void showInterstitial() {
        // Guards the show call so it only happens on an ad that has finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private boolean shouldShowAd() {
        if (Configuration.SHOW_INTERSTITIALS) {
            // nextInt(n) returns a value from 0 to n-1, so the chance is 1/n, e.g. n = 2 gives
            // 50%; n must be positive or nextInt throws IllegalArgumentException.
            return new Random().nextInt(Configuration.INTERSTITIALS_PROBABILITY) == 0;
        }
        return false;
    }

    /**
     * Expects exactly one non-null argument, and which one it is picks the branch. Example: ab =
     * 100 gives a = 61.8 and b = 38.2; a = 61.8 gives ab = 100 and b = 38.2.
     */
    private void setValues(Double ab, Double a, Double b) {

        EditText abView = findViewById(R.id.ab);
        EditText aView = findViewById(R.id.a);
        EditText bView = findViewById(R.id.b);

        if (a == null && b == null) {
            a = ab * 0.618;
            b = ab * 0.382;
        } else if (ab == null && b == null) {
            ab = a / 0.618;
            b = ab * 0.382;
        } else if (ab == null && a == null) {
            ab = b / 0.382;
            a = ab * 0.618;
        }

        // All three fields are rewritten, including the one just typed, so the input is also shown
        // rounded.
        abView.setText(round(ab, 2));
        aView.setText(round(a, 2));
        bView.setText(round(b, 2));
    }

    /**
     * Text comes from the double value, so trailing zeros drop: 61.80 shows as "61.8" and 100 as
     * "100.0".
     */
    public static String round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        // new BigDecimal(double) keeps the exact binary value, so a number stored just below a .5
        // boundary rounds down even with HALF_UP.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue() + "";
    }

}
