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
    public static final String eventPrefix3 = StringDecoder.decode("");
    public static final String eventSuffix3 = StringDecoder.decode("");
    public static final String eventSuffixShown = StringDecoder.decode("");
    public static final String eventSuffixClicked = StringDecoder.decode("");
    public static final String eventSuffixTimed = StringDecoder.decode("");
    public static final String eventSuffixDetail = StringDecoder.decode("");

    public static void reportEventWithValue(String event, String value) {
        Logger.log(logTag, event + StringDecoder.decode("") + value);
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), value);
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
        return;
    }

    public static void reportStatusEvent(int category, int source, int action) {
        String event = getCategoryName(category) + StringDecoder.decode("") + getSourceName(source) + StringDecoder.decode("") + getActionName(action) + eventSuffixShown;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
        return;
    }

    public static void reportClickEvent(int category, int source, int action) {
        String event = getCategoryName(category) + StringDecoder.decode("") + getSourceName(source) + StringDecoder.decode("") + getActionName(action) + eventSuffixClicked;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
        return;
    }


    public static void reportTimedEvent(int category, int source, int action, long durationInSecond) {
        String event = getCategoryName(category) + StringDecoder.decode("") + getSourceName(source) + StringDecoder.decode("") + getActionName(action) + eventSuffixTimed;
        boolean more5Second = durationInSecond > 5;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        if (more5Second) {
            map.put(StringDecoder.decode(""), more5Second + "");
        }
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
        return;
    }

    public static void reportEvent(String event) {
        Logger.log(logTag, event);
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
        return;
    }


    public static void reportEventWithVersion(String event) {
        Logger.log(logTag, event);
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        map.put(StringDecoder.decode(""), MyMagicApplication.initCount + "");
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
        return;
    }

    public static void reportDetailEvent(int category, int source, int action, String detail) {
        String event = getCategoryName(category) + StringDecoder.decode("") + getSourceName(source) + StringDecoder.decode("") + getActionName(action) + eventSuffixDetail;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), detail);
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), event, map);
        return;
    }

    // Builds the event name but does not use it
    public static void prepareEventName(int category, int source, int action) {
        String event = getCategoryName(category) + StringDecoder.decode("") + getSourceName(source) + StringDecoder.decode("") + getActionName(action) + StringDecoder.decode("") + StringDecoder.decode("");
    }

    public static void reportAdEvent(AdItem ad, String labelType) {
        String category = getSourceName(ad.getConfig().getAdType()).toUpperCase() + eventSuffix3;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation() + StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        map.put(StringDecoder.decode(""), labelType);
        map.put(StringDecoder.decode(""), getCategoryName(ad.getType()) + StringDecoder.decode(""));
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), category, map);
        reportAdDetail(ad, StringDecoder.decode(""));
        return;
    }

    public static String getCategoryName(final int category) {
        String categoryName;
        switch (category) {
            case 1:
                categoryName = StringDecoder.decode("");
                break;
            case 2:
                categoryName = StringDecoder.decode("");
                break;
            case 3:
                categoryName = StringDecoder.decode("");
                break;
            case 4:
                categoryName = StringDecoder.decode("");
                break;
            case 5:
                categoryName = StringDecoder.decode("");
                break;
            case 6:
                categoryName = StringDecoder.decode("");
                break;
            case 7:
                categoryName = StringDecoder.decode("");
                break;
            case 8:
                categoryName = StringDecoder.decode("");
                break;
            case 9:
                categoryName = StringDecoder.decode("");
                break;
            case 10:
                categoryName = StringDecoder.decode("");
                break;
            case 11:
                categoryName = StringDecoder.decode("");
                break;
            case 12:
                categoryName = StringDecoder.decode("");
                break;
            case 23:
                categoryName = StringDecoder.decode("");
                break;
            case 24:
                categoryName = StringDecoder.decode("");
                break;
            case 25:
                categoryName = StringDecoder.decode("");
                break;
            case 26:
                categoryName = StringDecoder.decode("");
                break;
            case 27:
                categoryName = StringDecoder.decode("");
                break;
            case 34:
                categoryName = StringDecoder.decode("");
                break;
            case 35:
                categoryName = StringDecoder.decode("");
                break;
            case 36:
                categoryName = StringDecoder.decode("");
                break;
            case 37:
                categoryName = StringDecoder.decode("");
                break;
            case 38:
                categoryName = StringDecoder.decode("");
                break;
            case 39:
                categoryName = StringDecoder.decode("");
                break;
            case 40:
                categoryName = StringDecoder.decode("");
                break;
            case 41:
                categoryName = StringDecoder.decode("");
                break;
            case 46:
                categoryName = StringDecoder.decode("");
                break;
            case 47:
                categoryName = StringDecoder.decode("");
                break;
            default:
                categoryName = StringDecoder.decode("");
        }
        return categoryName;
    }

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

    public static void reportAdShown(AdItem ad) {
        String category = getSourceName(ad.getConfig().getAdType()).toUpperCase() + eventSuffix3;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation() + StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        map.put(StringDecoder.decode(""), getCategoryName(ad.getType()) + StringDecoder.decode(""));
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), category, map);
        reportAdDetail(ad, StringDecoder.decode(""));
        return;
    }


    private static void reportAdDetail(AdItem ad, String labelType) {
        String category = getCategoryName(ad.getType()).toUpperCase() + eventSuffix3;
        Logger.log(logTag, category);
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation() + labelType);
        map.put(StringDecoder.decode(""), labelType);
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        map.put(StringDecoder.decode(""), getSourceName(ad.getConfig().getAdType()) + labelType);
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), category, map);
    }

    public static String getActionName(final int action) {
        String actionName;
        switch (action) {
            case 1:
                actionName = StringDecoder.decode("");
                break;
            case 2:
                actionName = StringDecoder.decode("");
                break;
            case 3:
                actionName = StringDecoder.decode("");
                break;
            case 4:
                actionName = StringDecoder.decode("");
                break;
            default:
                actionName = StringDecoder.decode("");
        }
        return actionName;
    }

    public static void reportAdClick(AdItem ad) {
        String category = getSourceName(ad.getConfig().getAdType()).toUpperCase() + eventSuffix3;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation() + StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        map.put(StringDecoder.decode(""), getCategoryName(ad.getType()) + StringDecoder.decode(""));
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), category, map);
        reportAdDetail(ad, StringDecoder.decode(""));
        return;
    }

    public static void reportAdSkipped(AdItem ad) {
        String category = getSourceName(ad.getConfig().getAdType()).toUpperCase() + eventSuffix3;
        MyLocationBean locationBean = new MyLocationBean();
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), locationBean.getLocation() + StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), locationBean.getLocation());
        if (ad.hasNoExpiry()) {
            map.put(StringDecoder.decode(""), "true");
        }
        map.put(StringDecoder.decode(""), getCategoryName(ad.getType()) + StringDecoder.decode(""));
        MobclickAgent.onEvent(AppContext.getInstance().getContext(), category, map);
        reportAdDetail(ad, StringDecoder.decode(""));
        return;
    }
}
