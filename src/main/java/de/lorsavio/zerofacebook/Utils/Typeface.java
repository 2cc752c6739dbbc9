/*
 * Applies bundled font files from the app's assets to buttons and text views: set uses the default
 * font and setBold the bold one. Each call loads the font afresh from its asset path with
 * createFromAsset. The class shares its name with android.graphics.Typeface, so that type is
 * written fully qualified.
 */
package de.lorsavio.zerofacebook.Utils;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

public class Typeface {

    /**
     * Button extends TextView, so a Button argument resolves to this more specific overload.
     */
    public static void set(Context context, Button button) {
        android.graphics.Typeface typeface = android.graphics.Typeface.createFromAsset(context.getAssets(), "fonts/typeface_default.ttf");
        button.setTypeface(typeface);
    }

    public static void set(Context context, TextView textView) {
        android.graphics.Typeface typeface = android.graphics.Typeface.createFromAsset(context.getAssets(), "fonts/typeface_default.ttf");
        textView.setTypeface(typeface);
    }

    public static void setBold(Context context, TextView textView) {
        android.graphics.Typeface typeface = android.graphics.Typeface.createFromAsset(context.getAssets(), "fonts/typeface_bold.ttf");
        textView.setTypeface(typeface);
    }

}
