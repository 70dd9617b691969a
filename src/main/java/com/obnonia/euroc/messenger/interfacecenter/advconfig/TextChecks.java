/*
 * trim removes only characters up to U+0020, so a no-break space counts as text.
 */
package com.obnonia.euroc.messenger.interfacecenter.advconfig;

public class TextChecks {

    // null, empty or white space only
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }
}
