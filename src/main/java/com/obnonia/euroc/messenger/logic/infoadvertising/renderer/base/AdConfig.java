/*
 * Identifies an ad slot by its id, its numeric type and its numeric style; AdRendererFactory uses
 * the type and style to pick a loader. equals and hashCode both cover all three fields, so configs
 * can serve as map keys or set members. toString puts the hash in front of the fields.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base;

import android.text.TextUtils;

import com.StringLookup;

public class AdConfig {

    String adId;
    int adType;
    int adStyle;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getAdType() {
        return this.adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdStyle() {
        return this.adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    @Override
    public int hashCode() {
        // Builds one string from all three fields. Equal configs produce the same string and so
        // the same hash, which keeps hashCode consistent with equals. A null id is concatenated as
        // "null".
        String content = adId + StringLookup.decode("") + adType + StringLookup.decode("") + adStyle;
        return content.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        boolean flag = o instanceof AdConfig;
        if (flag) {
            AdConfig c = (AdConfig) o;
            // TextUtils.equals treats two null ids as equal, which matches how hashCode handles a
            // null id.
            flag = adType == c.adType && adStyle == c.adStyle && TextUtils.equals(adId, c.adId);
        }
        return flag;
    }

    @Override
    public String toString() {
        return hashCode() + StringLookup.decode("") + adId + StringLookup.decode("") + adType + StringLookup.decode("")
                + adStyle + StringLookup.decode("");
    }
}
