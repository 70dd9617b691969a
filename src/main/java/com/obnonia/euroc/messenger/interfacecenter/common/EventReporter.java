/*
 * Sends analytics events to Umeng's MobclickAgent, and every event it sends carries a string map
 * holding the location read from a new MyLocationBean. Ad-lifecycle event names join the labels
 * from getPositionName, getSourceName and getStyleName with decoded separators, then add a suffix
 * constant. The AdItem reports (loaded, shown, clicked, error) send one event keyed by the ad's
 * source, then a second through reportAdDetail keyed by its position. The class keeps no mutable
 * state, and each call reads its context from the AppContext singleton, which must therefore be
 * ready before any report.
 */
package com.obnonia.euroc.messenger.interfacecenter.common;

import com.StringDecoder;
import com.obnonia.euroc.messenger.logic.infoadvertising.beaninfo.MyLocationBean;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.MyMagicApplication;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class EventReporter {

    private static final String logTag = EventReporter.class.getSimpleName();
    public static final String eventFacebookRequest = StringDecoder.decode("");
    /**
     * Appended to the upper-cased source or position label to form the category of the
     * AdItem-based events.
     */
    public static final String eventSuffixAd = StringDecoder.decode("");
    /**
     * These suffixes end the position-source-style names built by reportLoadedEvent,
     * reportClickEvent, reportTimedEvent and reportDetailEvent respectively.
     */
    public static final String eventSuffixLoaded = StringDecoder.decode("");
    public static final String eventSuffixClicked = StringDecoder.decode("");
    public static final String eventSuffixTimed = StringDecoder.decode("");
    public static final String eventSuffixDetail = StringDecoder.decode("");

    /**
     * Logs the event and value joined by a decoded separator, then sends the event with two
     * entries: the caller's value and the location. HashMap accepts a null value, so it is stored
     * as given.
     */
    public static void reportEventWithValue(String event, String value) {
        Logger.log(logTag, event + StringDecoder.decode("") + value);
        // A new bean is built on each call, and only its getLocation result is used.
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), value);
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
    }

    /**
     * The name is position label, separator, source label, separator, style label, then
     * eventSuffixLoaded. For example, (3, 1, 2) joins the case-3 position label, the case-1 source
     * label and the case-2 style label. Unknown codes take each lookup's default label instead of
     * failing.
     */
    public static void reportLoadedEvent(int position, int source, int style) {
        String event = getPositionName(position) + StringDecoder.decode("") + getSourceName(source) + StringDecoder.decode("") + getStyleName(style) + eventSuffixLoaded;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
    }

    /**
     * Uses the same name layout as reportLoadedEvent but ends with eventSuffixClicked, so a click
     * and a load for the same slot differ only in the suffix.
     */
    public static void reportClickEvent(int position, int source, int style) {
        String event = getPositionName(position) + StringDecoder.decode("") + getSourceName(source) + StringDecoder.decode("") + getStyleName(style) + eventSuffixClicked;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
    }


    public static void reportTimedEvent(int position, int source, int style, long durationInSecond) {
        String event = getPositionName(position) + StringDecoder.decode("") + getSourceName(source) + StringDecoder.decode("") + getStyleName(style) + eventSuffixTimed;
        // The test is strictly greater than 5. A duration of 7 adds the flag entry with value
        // "true", while 5 or less adds nothing, so the flag is absent rather than set to false for
        // short durations.
        boolean more5Second = durationInSecond > 5;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        if (more5Second) {
            map.put(StringDecoder.decode(""), more5Second + "");
        }
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
    }

    /**
     * Sends the caller's event name unchanged, with the location as its only entry.
     */
    public static void reportEvent(String event) {
        Logger.log(logTag, event);
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
    }


    /**
     * Works like reportEvent, but also attaches MyMagicApplication.initCount as a string, read at
     * call time.
     */
    public static void reportEventWithVersion(String event) {
        Logger.log(logTag, event);
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        map.put(StringDecoder.decode(""), MyMagicApplication.initCount + "");
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
    }

    /**
     * Builds a position-source-style name ending in eventSuffixDetail and sends the caller's
     * detail string alongside the location.
     */
    public static void reportDetailEvent(int position, int source, int style, String detail) {
        String event = getPositionName(position) + StringDecoder.decode("") + getSourceName(source) + StringDecoder.decode("") + getStyleName(style) + eventSuffixDetail;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), detail);
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
    }

    // Builds the event name but does not use it
    public static void prepareEventName(int position, int source, int style) {
        String event = getPositionName(position) + StringDecoder.decode("") + getSourceName(source) + StringDecoder.decode("") + getStyleName(style) + StringDecoder.decode("") + StringDecoder.decode("");
    }

    /**
     * The category is the upper-cased source label of the ad's configured type plus eventSuffixAd.
     * Its entries include labelType and the position label. ad and ad.getConfig() are
     * dereferenced, so neither may be null.
     */
    public static void reportAdError(AdItem ad, String labelType) {
        String category = getSourceName(ad.getConfig().getAdType()).toUpperCase() + eventSuffixAd;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation() + StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        map.put(StringDecoder.decode(""), labelType);
        map.put(StringDecoder.decode(""), getPositionName(ad.getPosition()) + StringDecoder.decode(""));
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), category, map);
        // The position-keyed detail event follows the source-keyed one, so each call yields two
        // MobclickAgent events.
        reportAdDetail(ad, StringDecoder.decode(""));
    }

    /**
     * Codes 1 to 12, 23 to 27, 34 to 41, 46 and 47 each have their own label. Any other code,
     * including 0 and negatives, gets the default label.
     */
    public static String getPositionName(final int position) {
        String positionName;
        switch (position) {
            case 1:
                positionName = StringDecoder.decode("");
                break;
            case 2:
                positionName = StringDecoder.decode("");
                break;
            case 3:
                positionName = StringDecoder.decode("");
                break;
            case 4:
                positionName = StringDecoder.decode("");
                break;
            case 5:
                positionName = StringDecoder.decode("");
                break;
            case 6:
                positionName = StringDecoder.decode("");
                break;
            case 7:
                positionName = StringDecoder.decode("");
                break;
            case 8:
                positionName = StringDecoder.decode("");
                break;
            case 9:
                positionName = StringDecoder.decode("");
                break;
            case 10:
                positionName = StringDecoder.decode("");
                break;
            case 11:
                positionName = StringDecoder.decode("");
                break;
            case 12:
                positionName = StringDecoder.decode("");
                break;
            case 23:
                positionName = StringDecoder.decode("");
                break;
            case 24:
                positionName = StringDecoder.decode("");
                break;
            case 25:
                positionName = StringDecoder.decode("");
                break;
            case 26:
                positionName = StringDecoder.decode("");
                break;
            case 27:
                positionName = StringDecoder.decode("");
                break;
            case 34:
                positionName = StringDecoder.decode("");
                break;
            case 35:
                positionName = StringDecoder.decode("");
                break;
            case 36:
                positionName = StringDecoder.decode("");
                break;
            case 37:
                positionName = StringDecoder.decode("");
                break;
            case 38:
                positionName = StringDecoder.decode("");
                break;
            case 39:
                positionName = StringDecoder.decode("");
                break;
            case 40:
                positionName = StringDecoder.decode("");
                break;
            case 41:
                positionName = StringDecoder.decode("");
                break;
            case 46:
                positionName = StringDecoder.decode("");
                break;
            case 47:
                positionName = StringDecoder.decode("");
                break;
            default:
                positionName = StringDecoder.decode("");
        }
        return positionName;
    }

    /**
     * Codes 0 to 3, 8, 9 and 11 to 15 have their own label, and every other code falls to the
     * default. The result is used in the middle of composed event names and, upper-cased, as the
     * category of AdItem events.
     */
    public static String getSourceName(final int source) {
        String sourceName;
        switch (source) {
            case 0:
                sourceName = StringDecoder.decode("");
                break;
            case 1:
                sourceName = StringDecoder.decode("");
                break;
            case 2:
                sourceName = StringDecoder.decode("");
                break;
            case 3:
                sourceName = StringDecoder.decode("");
                break;
            case 8:
                sourceName = StringDecoder.decode("");
                break;
            case 9:
                sourceName = StringDecoder.decode("");
                break;
            case 11:
                sourceName = StringDecoder.decode("");
                break;
            case 12:
                sourceName = StringDecoder.decode("");
                break;
            case 13:
                sourceName = StringDecoder.decode("");
                break;
            case 14:
                sourceName = StringDecoder.decode("");
                break;
            case 15:
                sourceName = StringDecoder.decode("");
                break;
            default:
                sourceName = StringDecoder.decode("");
        }
        return sourceName;
    }

    /**
     * Does the same two-step report as reportAdError, but without a labelType entry, and passes a
     * fixed decoded label to reportAdDetail.
     */
    public static void reportAdClicked(AdItem ad) {
        String category = getSourceName(ad.getConfig().getAdType()).toUpperCase() + eventSuffixAd;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation() + StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        map.put(StringDecoder.decode(""), getPositionName(ad.getPosition()) + StringDecoder.decode(""));
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), category, map);
        reportAdDetail(ad, StringDecoder.decode(""));
    }


    /**
     * Sends a second event whose category is the upper-cased position label plus eventSuffixAd,
     * mirroring the callers' source-based category. Its entries combine the location and the
     * source label with labelType. It is the only AdItem report that logs its category.
     */
    private static void reportAdDetail(AdItem ad, String labelType) {
        String category = getPositionName(ad.getPosition()).toUpperCase() + eventSuffixAd;
        Logger.log(logTag, category);
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation() + labelType);
        map.put(StringDecoder.decode(""), labelType);
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        map.put(StringDecoder.decode(""), getSourceName(ad.getConfig().getAdType()) + labelType);
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), category, map);
    }

    /**
     * Style codes 1 to 4 map to their own labels and any other code maps to the default. The
     * result is the last label before the suffix in composed event names.
     */
    public static String getStyleName(final int style) {
        String styleName;
        switch (style) {
            case 1:
                styleName = StringDecoder.decode("");
                break;
            case 2:
                styleName = StringDecoder.decode("");
                break;
            case 3:
                styleName = StringDecoder.decode("");
                break;
            case 4:
                styleName = StringDecoder.decode("");
                break;
            default:
                styleName = StringDecoder.decode("");
        }
        return styleName;
    }

    /**
     * Sends the source-keyed event and then calls reportAdDetail, like reportAdClicked, differing
     * only in the decoded values it sends.
     */
    public static void reportAdLoaded(AdItem ad) {
        String category = getSourceName(ad.getConfig().getAdType()).toUpperCase() + eventSuffixAd;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation() + StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        map.put(StringDecoder.decode(""), getPositionName(ad.getPosition()) + StringDecoder.decode(""));
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), category, map);
        reportAdDetail(ad, StringDecoder.decode(""));
    }

    public static void reportAdShown(AdItem ad) {
        String category = getSourceName(ad.getConfig().getAdType()).toUpperCase() + eventSuffixAd;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation() + StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        // The extra entry is added only when hasNoExpiry() is true; otherwise the key is absent
        // rather than set to false.
        if (ad.hasNoExpiry()) {
            map.put(StringDecoder.decode(""), "true");
        }
        map.put(StringDecoder.decode(""), getPositionName(ad.getPosition()) + StringDecoder.decode(""));
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), category, map);
        reportAdDetail(ad, StringDecoder.decode(""));
    }
}
