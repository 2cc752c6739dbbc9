// Stand-in for Google Mobile Ads: a banner that shows a plain "Ad" bar once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setGravity(Gravity.CENTER);
        // Adds a fixed "Ad" bar at once; the real AdView fetches asynchronously.
        banner.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        addView(banner);
    }
}
