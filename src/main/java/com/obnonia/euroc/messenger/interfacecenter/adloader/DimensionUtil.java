/*
 * Converts between dp and pixels with the display density, rounding by adding 0.5 before the int
 * cast.
 */
package com.obnonia.euroc.messenger.interfacecenter.adloader;

import android.content.Context;

public class DimensionUtil {

    public static int dipToPx(Context context, int dip) {
        // At density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dipToPx(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
