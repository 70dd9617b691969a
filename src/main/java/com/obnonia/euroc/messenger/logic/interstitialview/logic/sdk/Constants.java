/*
 * Names the weather page event with one shared string constant.
 */
package com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk;

public class Constants {
    public static final String EVENT_WEATHER_PAGE = "weather_page";
}
