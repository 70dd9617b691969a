/*
 * Shared string constants. Five come from StringDecoder.decode when the class initializes, and one
 * plain event name can be compared without decoding.
 */
package com.obnonia.euroc.messenger.interfacecenter.common;

import com.StringDecoder;

public class AppConstants {
    public static final String valueA = StringDecoder.decode("");
    public static final String valueB = StringDecoder.decode("");
    public static final String valueC = StringDecoder.decode("");
    public static final String valueD = StringDecoder.decode("");
    public static final String valueE = StringDecoder.decode("");
    public static final String ALL_FAILED_EVENT = "all_ad_sources_failed";
}
