/*
 * Returns one of three drawable ids for the charge screen. A shared Random picks each one
 * uniformly on every call, so consecutive calls can repeat.
 */
package com.obnonia.euroc.messenger.interfacecenter.advconfig;

import com.magic.pag.res.R;

import java.util.Random;

/**
 * Picks the background of the charge screen.
 */
public class BackgroundPicker {
    private static final int[] BACKGROUNDS = {R.drawable.charge_bg_1, R.drawable.charge_bg_2, R.drawable.charge_bg_3};
    private static final Random random = new Random();

    public static int randomBackground() {
        return BACKGROUNDS[random.nextInt(BACKGROUNDS.length)];
    }
}
