/*
 * Keeps loaded ad items grouped by their AdConfig and prunes the groups whenever an item is added
 * or a placement is read. Pruning first drops items flagged auto-refresh. If a group still has
 * more than three items, it sorts them by EXPIRE_ORDER and recycles and removes items with a
 * nonzero expire time from the front until three remain. removeAd recycles the item whether or not
 * it was found in a group.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback;

import com.StringLookup;
import com.obnonia.euroc.messenger.interfacecenter.common.Logger;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class AdCache {

    private static final String TAG = AdCache.class.getSimpleName();

    /**
     * One list per config, created on first addAd; lookups depend on AdConfig equality and
     * hashing.
     */
    HashMap<AdConfig, ArrayList<AdItem>> adsByPlacement;

    public AdCache () {
        adsByPlacement = new HashMap<>();
    }

    /**
     * Trims before reading and returns the cache's own list, not a copy, so changes a caller makes
     * to it change the cache; null if no ad with this config was ever added.
     */
    ArrayList<AdItem> getAdsForPlacement (AdConfig adConfig) {
        trimCache();
        return adsByPlacement.get(adConfig);
    }

    public void addAd (AdItem ad) {
        AdConfig config = ad.getConfig();
        ArrayList<AdItem> ads = adsByPlacement.get(config);
        if (ads == null) {
            ads = new ArrayList<>();
            adsByPlacement.put(config, ads);
        }

        ads.add(ad);
        trimCache();
    }

    public void trimCache () {
        int removed = 0;
        for (ArrayList<AdItem> ads : adsByPlacement.values()) {
            if (ads != null) {
                removeInvalidAds(ads);
                if (ads.size() > 3) {
                    Collections.sort(ads, AdItem.EXPIRE_ORDER);
                    // The index only moves past items with expire time 0, which are always kept;
                    // any other item is removed at the same index so the next one shifts in.
                    // Example: sorted expire times [0, a, b, 0, c] keep index 0, remove a and then
                    // b, and stop at three items as [0, 0, c].
                    for (int i = 0; ads.size() > 3 && i < ads.size();) {
                        AdItem ad = ads.get(i);
                        if (ad.getExpireTime() == 0) {
                            i++;
                            continue;
                        }

                        ad.recycle();
                        ads.remove(i);
                        removed++;
                    }
                }
            }
        }

        if (removed > 0) {
            Logger.verbose(TAG, StringLookup.decode("") + removed);
        }
    }

    /**
     * True as soon as any cached item under any of the given configs matches that config and
     * reports no expiry; an empty config list gives false.
     */
    boolean hasAvailableAd (ArrayList<AdConfig> adConfigs) {
        for (AdConfig adConfig : adConfigs) {
            ArrayList<AdItem> ads = getAdsForPlacement(adConfig);
            if (ads == null) {
                continue;
            }

            for (AdItem adItem : ads) {
                if (adConfig.equals(adItem.getConfig()) && adItem.hasNoExpiry()) {
                    return true;
                }
            }

        }
        return false;
    }

    public void removeAd (AdItem ad) {
        AdConfig adConfig = ad.getConfig();
        ArrayList<AdItem> ads = adsByPlacement.get(adConfig);
        if (ads != null) {
            try {
                ads.remove(ad);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ad.recycle();
    }

    /**
     * Flagged items are collected first and removed afterwards, so the list is not changed while
     * it is walked; these items are not recycled here.
     */
    private void removeInvalidAds (ArrayList<AdItem> ads) {
        ArrayList<AdItem> removeList = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            AdItem ad = ads.get(i);
            if (ad.isAutoRefresh()) {
                removeList.add(ad);
            }
        }

        ads.removeAll(removeList);
    }

}
