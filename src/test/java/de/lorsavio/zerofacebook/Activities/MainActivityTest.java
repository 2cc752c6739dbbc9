/*
 * Robolectric tests that build MainActivity repeatedly, type into its three number fields and
 * press Done, and check the font, the banner, the interstitial and the rating prompt. The launches
 * within one test share the app's preferences, so launch counts and answers carry over from one
 * launch to the next. Tests change static Configuration values, and restore() puts them back after
 * each test.
 */
package de.lorsavio.zerofacebook.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.lorsavio.zerofacebook.Configuration;
import de.lorsavio.zerofacebook.R;
import de.lorsavio.zerofacebook.Utils.Typeface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new instance for each test, so these hold the values from before that test
     * changed the shared static fields.
     */
    private final boolean showInterstitials = Configuration.SHOW_INTERSTITIALS;
    private final int probability = Configuration.INTERSTITIALS_PROBABILITY;

    @After
    public void restore() {
        Configuration.SHOW_INTERSTITIALS = showInterstitials;
        Configuration.INTERSTITIALS_PROBABILITY = probability;
    }

    /** Launches the app n times without interstitials; launches share its preferences. */
    private MainActivity launch(int n) {
        Configuration.SHOW_INTERSTITIALS = false;
        // Drops dialogs recorded before this launch, so one still showing from an earlier launch
        // is not taken for this launch's prompt.
        ShadowDialog.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Builds one launch and then recurses for the rest, so the activity returned is the last
        // one built; launch(3) builds three and returns the third.
        return n > 1 ? launch(n - 1) : activity;
    }

    /**
     * Fails unless the field declares Done as its IME action, then fires the given action and
     * reports the fields as "ab a b" joined by single spaces, so three empty fields read as two
     * spaces.
     */
    private static String done(MainActivity activity, int field, String value, int action) {
        EditText view = activity.findViewById(field);
        assertEquals(EditorInfo.IME_ACTION_DONE, view.getImeOptions());
        view.setText(value);
        view.onEditorAction(action);
        return ((EditText) activity.findViewById(R.id.ab)).getText() + " "
                + ((EditText) activity.findViewById(R.id.a)).getText() + " "
                + ((EditText) activity.findViewById(R.id.b)).getText();
    }

    private static AlertDialog prompt() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null both when no alert was recorded and when the latest one was dismissed, so tests can
        // assert absence with assertNull.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void answer(int button) {
        prompt().getButton(button).performClick();
        // AlertDialog buttons deliver their listener and the dismissal through a posted message,
        // so the looper is idled for these to run.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void opensInPortraitWithBoldTitle() {
        MainActivity activity = launch(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        android.graphics.Typeface title = activity.<TextView>findViewById(R.id.main_title).getTypeface();
        assertEquals("fonts/typeface_bold.ttf", shadowOf(title).getFontDescription().getFamilyName());
    }

    @Test
    public void doneInAnyFieldFillsTheOtherTwo() {
        // Any one field sets the other two: a and b add up to ab, a is the larger part, and the
        // results have one decimal, so 100 becomes 100.0.
        assertEquals("100.0 61.8 38.2", done(launch(1), R.id.ab, "100", EditorInfo.IME_ACTION_DONE));
        assertEquals("100.0 61.8 38.2", done(launch(1), R.id.a, "61.8", EditorInfo.IME_ACTION_DONE));
        assertEquals("100.0 61.8 38.2", done(launch(1), R.id.b, "38.2", EditorInfo.IME_ACTION_DONE));
    }

    @Test
    public void doneOnAnEmptyOrNonNumericFieldChangesNothing() {
        MainActivity activity = launch(1);
        // One activity serves all three calls: the "." typed into a is kept because a non-number
        // changes nothing, so the last call still shows it.
        assertEquals("  ", done(activity, R.id.ab, "", EditorInfo.IME_ACTION_DONE));
        assertEquals(" . ", done(activity, R.id.a, ".", EditorInfo.IME_ACTION_DONE));
        assertEquals(" . ", done(activity, R.id.b, "", EditorInfo.IME_ACTION_DONE));
    }

    @Test
    public void otherKeyboardActionsChangeNothing() {
        // NEXT leaves the typed 100 as it was, without the 100.0 formatting that Done gives.
        assertEquals("100  ", done(launch(1), R.id.ab, "100", EditorInfo.IME_ACTION_NEXT));
    }

    @Test(expected = IllegalArgumentException.class)
    public void roundRejectsNegativePlaces() {
        MainActivity.round(1.5, -1);
    }

    @Test
    public void typefaceSetsTheShippedFontOnAButton() {
        Button button = new Button(launch(1));
        Typeface.set(button.getContext(), button);
        assertEquals("fonts/typeface_default.ttf", shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void bannerIsLoadedAtTheFoot() {
        View adView = launch(1).findViewById(R.id.adView);
        // AdView gains a child, and so a height, only in loadAd; a bottom equal to the parent's
        // height puts it at the foot.
        assertTrue(adView.getHeight() > 0);
        assertEquals(((View) adView.getParent()).getHeight(), adView.getBottom());
    }

    @Test
    public void interstitialShowsOnceLoadedAndOnlyWhenSwitchedOn() {
        assertNull(launch(1).mInterstitialAd);
        Configuration.SHOW_INTERSTITIALS = true;
        Configuration.INTERSTITIALS_PROBABILITY = 1;
        // This build is made directly, because launch would switch interstitials off again; idling
        // then runs the load that was posted on the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.mInterstitialAd.isLoaded());
        assertEquals("Ad", shadowOf(prompt()).getTitle());
    }

    @Test
    public void ratePromptComesOnTheThirdLaunchAndAgainThreeAfterLater() {
        // Two launches are counted with no prompt, and the third shows it; Later zeroes the count,
        // so two more launches stay quiet and the one after asks again.
        launch(2);
        assertNull(prompt());
        launch(1);
        assertEquals(Configuration.RATE_TITLE, shadowOf(prompt()).getTitle());
        assertEquals(Configuration.RATE_MSG, shadowOf(prompt()).getMessage());
        answer(AlertDialog.BUTTON_NEUTRAL);
        launch(2);
        assertNull(prompt());
        launch(1);
        assertNotNull(prompt());
    }

    @Test
    public void yesOpensTheStorePageAndEndsTheAsking() {
        // The third launch leaves its prompt open for the answer.
        MainActivity activity = launch(3);
        answer(AlertDialog.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The id is the app's own package name.
        assertEquals("market://details?id=de.lorsavio.zerofacebook", intent.getDataString());
        launch(1);
        assertNull(prompt());
    }

    @Test
    public void noEndsTheAsking() {
        launch(3);
        answer(AlertDialog.BUTTON_NEGATIVE);
        launch(1);
        // The answer is stored in the shared preferences, so the launch after it does not ask.
        assertNull(prompt());
    }
}
