// Stand-in for MoPub's StaticNativeAd (outside code): the texts and image URLs of a loaded native
// ad.
package com.mopub.nativeads;

import java.util.Collections;
import java.util.Map;

public class StaticNativeAd extends BaseNativeAd {
    private final String title;
    private final String text;
    private final String callToAction;
    private final String mainImageUrl;
    private final String iconImageUrl;
    private final String privacyInformationIconImageUrl;
    private final String privacyInformationIconClickThroughUrl;
    private final Map<String, Object> extras;

    StaticNativeAd(String title, String text, String callToAction, String mainImageUrl,
            String iconImageUrl, String privacyInformationIconImageUrl,
            String privacyInformationIconClickThroughUrl, Map<String, Object> extras) {
        this.title = title;
        this.text = text;
        this.callToAction = callToAction;
        this.mainImageUrl = mainImageUrl;
        this.iconImageUrl = iconImageUrl;
        this.privacyInformationIconImageUrl = privacyInformationIconImageUrl;
        this.privacyInformationIconClickThroughUrl = privacyInformationIconClickThroughUrl;
        this.extras = Collections.unmodifiableMap(extras);
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getPrivacyInformationIconImageUrl() {
        return privacyInformationIconImageUrl;
    }

    /** Where a click on the privacy icon leads, or null when the icon leads nowhere. */
    public String getPrivacyInformationIconClickThroughUrl() {
        return privacyInformationIconClickThroughUrl;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
