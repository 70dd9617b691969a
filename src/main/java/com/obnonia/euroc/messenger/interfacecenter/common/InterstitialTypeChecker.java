/*
 * Checks whether a position number appears in the configuration's "noImagePositions" array,
 * scanning it in order and stopping at the first match.
 */
package com.obnonia.euroc.messenger.interfacecenter.common;

import com.obnonia.euroc.messenger.interfacecenter.advconfig.AdConfigRequester;

import org.json.JSONArray;

public class InterstitialTypeChecker {

    // whether the position shows native ads in the layouts without an image
    public static boolean isNoImagePosition(int position) {
        JSONArray positions = AdConfigRequester.getConfig().optJSONArray("noImagePositions");
        // A missing array ends the loop before its first pass, so the answer is false.
        for (int i = 0; positions != null && i < positions.length(); i++) {
            if (positions.optInt(i) == position) {
                return true;
            }
        }
        return false;
    }
}
