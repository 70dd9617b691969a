/*
 * One row of the ad table pairs a position with a network type. The fields are public and their
 * values are not checked.
 */
package com.obnonia.euroc.messenger.logic.interstitialview.logic.datainfo;

/**
 * The ad table: one record for each position and network.
 */
public class BaTableBean {

    public static class BaTableRecord {
        // the ad position (placement)
        public int position;
        // the ad network (source)
        public int adType;
    }
}
