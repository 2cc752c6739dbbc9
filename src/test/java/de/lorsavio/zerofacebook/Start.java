package de.lorsavio.zerofacebook;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import de.lorsavio.zerofacebook.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the device would: launches MainActivity -Dlaunches=N times (default 1) in one app,
 * types each of -Dab=, -Da=, -Db= that is given into its field, presses Done and prints the screen.
 * Run it with: mvn test -Dtest=Start -Dab=100
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = null;
        for (int launch = Integer.getInteger("launches", 1); launch > 0; launch--) {
            ShadowDialog.reset(); // the dialogs of an earlier launch are gone with its screen
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(getMainLooper()).idle();
        }
        String[] names = {"ab", "a", "b"};
        EditText[] fields = {activity.findViewById(R.id.ab), activity.findViewById(R.id.a), activity.findViewById(R.id.b)};
        for (int i = 0; i < names.length; i++) {
            if (System.getProperty(names[i]) != null) {
                fields[i].setText(System.getProperty(names[i]));
                fields[i].onEditorAction(EditorInfo.IME_ACTION_DONE);
            }
        }
        for (int i = 0; i < names.length; i++) {
            System.out.println(names[i] + " " + fields[i].getText());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle() + "\n"
                        + shadowOf((AlertDialog) dialog).getMessage());
            }
        }
    }
}
