/*
 * Maps an ad record to a string using two keys. buildText picks a helper by record.adType, and
 * each helper switches on record.position to return either a string literal or one of the
 * Endpoints constants. Types 0, 2, 3, 11, 14 and 15 have helpers, and every other adType yields
 * null. Inside a helper, any position not listed in its switch leaves the result at null, so
 * callers must expect null for both unknown types and unknown positions. The class holds no state,
 * and its methods read at most those two record fields.
 */
package com.obnonia.euroc.messenger.interfacecenter.common;

import com.obnonia.euroc.messenger.logic.interstitialview.logic.datainfo.BaTableBean;

/**
 * Callers use only buildText; the per-type helpers are private and are reached only through its
 * dispatch.
 */
public class AdTextBuilder {

    /**
     * Handles adType 15 with two grouped case blocks, each assigning a literal. Together the
     * groups cover the same 27 positions every other helper lists: 1–12, 23–27, 34–41, 46 and 47.
     * Any other position, such as 13 or 42, returns null.
     */
    private static String buildTypeFifteenText(BaTableBean.BaTableRecord record) {
        // Starts as null so that a position matching no case falls out of the switch and is
        // returned as null.
        String ret = null;
        switch (record.position) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 10:
            case 11:
            case 12:
            case 23:
            case 40:
            case 41:
            case 46:
                ret = "";
                break;
            case 7:
            case 8:
            case 9:
            case 24:
            case 25:
            case 26:
            case 27:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 47:
                ret = "";
                break;
        }
        return ret;
    }

    /**
     * Dispatches with an if-else chain on adType in the order 0, 2, 3, 11, 14, 15. Example: adType
     * 11 with position 6 goes to buildTypeElevenText and returns Endpoints.endpointJ. A null
     * record throws NullPointerException at the first adType read.
     */
    public static String buildText(BaTableBean.BaTableRecord record) {
        if (record.adType == 0) {
            return buildTypeZeroText(record);
        } else if (record.adType == 2) {
            return buildTypeTwoText(record);
        } else if (record.adType == 3) {
            return buildTypeThreeText(record);
        } else if (record.adType == 11) {
            return buildTypeElevenText(record);
        } else if (record.adType == 14) {
            return buildTypeFourteenText(record);
        } else if (record.adType == 15) {
            return buildTypeFifteenText(record);
        } else {
            // Unhandled types, for example 1, 4 to 10, 12, 13 or negative values, return null
            // without position being read.
            return null;
        }
    }

    /**
     * Ignores the record and returns null for every position, so adType 0 gives buildText the same
     * result as an unhandled type.
     */
    private static String buildTypeZeroText(BaTableBean.BaTableRecord record) {
        return null;
    }

    /**
     * Gives each listed position its own case. Positions 34–38 and 41 are listed but only break,
     * leaving ret at null. For type three they therefore return the same null as an unlisted
     * position, and the other listed positions return a literal.
     */
    private static String buildTypeThreeText(BaTableBean.BaTableRecord record) {
        String ret = null;
        switch (record.position) {
            case 1:
                ret = "";
                break;
            case 2:
                ret = "";
                break;
            case 3:
                ret = "";
                break;
            case 4:
                ret = "";
                break;
            case 5:
                ret = "";
                break;
            case 6:
                ret = "";
                break;
            case 7:
                ret = "";
                break;
            case 8:
                ret = "";
                break;
            case 9:
                ret = "";
                break;
            case 10:
                ret = "";
                break;
            case 11:
                ret = "";
                break;
            case 12:
                ret = "";
                break;
            case 23:
                ret = "";
                break;
            case 24:
                ret = "";
                break;
            case 25:
                ret = "";
                break;
            case 26:
                ret = "";
                break;
            case 27:
                ret = "";
                break;
            // No assignment here, so the null set at the top is returned.
            case 34:
                break;
            case 35:
                break;
            case 36:
                break;
            case 37:
                break;
            case 38:
                break;
            case 39:
                ret = "";
                break;
            case 40:
                ret = "";
                break;
            case 41:
                break;
            case 46:
                ret = "";
                break;
            case 47:
                ret = "";
                break;
        }
        return ret;
    }

    /**
     * Mostly literals, with three groups mapped to Endpoints: 7 to endpointF, 8 to endpointG, and
     * 34–38 plus 41 to endpointE. Example: position 36 returns Endpoints.endpointE, position 39
     * returns a literal, and position 13 returns null.
     */
    private static String buildTypeTwoText(BaTableBean.BaTableRecord record) {
        String ret = null;
        switch (record.position) {
            case 1:
                ret = "";
                break;
            case 2:
                ret = "";
                break;
            case 3:
                ret = "";
                break;
            case 4:
                ret = "";
                break;
            case 5:
                ret = "";
                break;
            case 6:
                ret = "";
                break;
            case 7:
                ret = Endpoints.endpointF;
                break;
            case 8:
                ret = Endpoints.endpointG;
                break;
            case 9:
                ret = "";
                break;
            case 10:
                ret = "";
                break;
            case 11:
                ret = "";
                break;
            case 12:
                ret = "";
                break;
            case 23:
                ret = "";
                break;
            case 24:
                ret = "";
                break;
            case 25:
                ret = "";
                break;
            case 26:
                ret = "";
                break;
            case 27:
                ret = "";
                break;
            // Positions 34–38 and 41 share endpointE here; type three leaves these same positions
            // null.
            case 34:
                ret = Endpoints.endpointE;
                break;
            case 35:
                ret = Endpoints.endpointE;
                break;
            case 36:
                ret = Endpoints.endpointE;
                break;
            case 37:
                ret = Endpoints.endpointE;
                break;
            case 38:
                ret = Endpoints.endpointE;
                break;
            case 39:
                ret = "";
                break;
            case 40:
                ret = "";
                break;
            case 41:
                ret = Endpoints.endpointE;
                break;
            case 46:
                ret = "";
                break;
            case 47:
                ret = "";
                break;
        }
        return ret;
    }

    /**
     * Every listed position assigns a literal, so for type fourteen a null result comes only from
     * a position outside the 27 listed.
     */
    private static String buildTypeFourteenText(BaTableBean.BaTableRecord record) {
        String ret = null;
        switch (record.position) {
            case 1:
                ret = "";
                break;
            case 2:
                ret = "";
                break;
            case 3:
                ret = "";
                break;
            case 4:
                ret = "";
                break;
            case 5:
                ret = "";
                break;
            case 6:
                ret = "";
                break;
            case 7:
                ret = "";
                break;
            case 8:
                ret = "";
                break;
            case 9:
                ret = "";
                break;
            case 10:
                ret = "";
                break;
            case 11:
                ret = "";
                break;
            case 12:
                ret = "";
                break;
            case 23:
                ret = "";
                break;
            case 24:
                ret = "";
                break;
            case 25:
                ret = "";
                break;
            case 26:
                ret = "";
                break;
            case 27:
                ret = "";
                break;
            case 34:
                ret = "";
                break;
            case 35:
                ret = "";
                break;
            case 36:
                ret = "";
                break;
            case 37:
                ret = "";
                break;
            case 38:
                ret = "";
                break;
            case 39:
                ret = "";
                break;
            case 40:
                ret = "";
                break;
            case 41:
                ret = "";
                break;
            case 46:
                ret = "";
                break;
            case 47:
                ret = "";
                break;
        }
        return ret;
    }

    /**
     * Maps every listed position to an Endpoints constant except 4 and 5. Shared constants:
     * endpointP for 3, 10, 23, 40 and 46; endpointK for 9, 24, 25, 39 and 47; endpointJ for 6, 26
     * and 27; endpointL for 34–38 and 41; endpointO for 11 and 12.
     */
    private static String buildTypeElevenText(BaTableBean.BaTableRecord record) {
        String ret = null;
        switch (record.position) {
            // Positions 1, 2, 7 and 8 are the only ones with a constant of their own: endpointM,
            // endpointN, endpointH and endpointI.
            case 1:
                ret = Endpoints.endpointM;
                break;
            case 2:
                ret = Endpoints.endpointN;
                break;
            case 3:
                ret = Endpoints.endpointP;
                break;
            case 4:
                // Positions 4 and 5 are the only type-eleven positions that return a literal
                // instead of an Endpoints constant.
                ret = "";
                break;
            case 5:
                ret = "";
                break;
            case 6:
                ret = Endpoints.endpointJ;
                break;
            case 7:
                ret = Endpoints.endpointH;
                break;
            case 8:
                ret = Endpoints.endpointI;
                break;
            case 9:
                ret = Endpoints.endpointK;
                break;
            case 10:
                ret = Endpoints.endpointP;
                break;
            case 11:
                ret = Endpoints.endpointO;
                break;
            case 12:
                ret = Endpoints.endpointO;
                break;
            case 23:
                ret = Endpoints.endpointP;
                break;
            case 24:
                ret = Endpoints.endpointK;
                break;
            case 25:
                ret = Endpoints.endpointK;
                break;
            case 26:
                ret = Endpoints.endpointJ;
                break;
            case 27:
                ret = Endpoints.endpointJ;
                break;
            case 34:
                ret = Endpoints.endpointL;
                break;
            case 35:
                ret = Endpoints.endpointL;
                break;
            case 36:
                ret = Endpoints.endpointL;
                break;
            case 37:
                ret = Endpoints.endpointL;
                break;
            case 38:
                ret = Endpoints.endpointL;
                break;
            case 39:
                ret = Endpoints.endpointK;
                break;
            case 40:
                ret = Endpoints.endpointP;
                break;
            case 41:
                ret = Endpoints.endpointL;
                break;
            case 46:
                ret = Endpoints.endpointP;
                break;
            case 47:
                ret = Endpoints.endpointK;
                break;
        }
        // Unlisted positions, for example 13 to 22 or 28 to 33, reach this return with ret still
        // null.
        return ret;
    }
}
