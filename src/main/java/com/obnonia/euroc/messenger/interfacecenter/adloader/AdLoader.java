/*
 * Builds AdConfig objects for one position from the kept configuration. The JSON object
 * "positions" maps each position, as a decimal string key, to an array of ad entries, and the
 * entries are read in array order.
 */
package com.obnonia.euroc.messenger.interfacecenter.adloader;

import com.obnonia.euroc.messenger.interfacecenter.advconfig.AdConfigRequester;
import com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base.AdConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the ad configs of a position from the kept configuration.
 */
public class AdLoader {

    /**
     * The position's ad configs in waterfall order, or null when it has none.
     */
    public static ArrayList<AdConfig> loadAdItems(int position) {
        JSONObject positions = AdConfigRequester.getConfig().optJSONObject("positions");
        // The position is looked up by its decimal text, so position 40 reads positions["40"]. A
        // missing "positions" object also gives null here.
        JSONArray items = positions == null ? null : positions.optJSONArray(String.valueOf(position));
        // An empty array returns null just like a missing one, rather than an empty list.
        if (items == null || items.length() == 0) {
            return null;
        }
        ArrayList<AdConfig> configs = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can come back empty if
            // none of them are objects.
            if (item == null) {
                continue;
            }
            AdConfig config = new AdConfig();
            // Missing fields take the opt defaults: an empty id, and 0 for both type and style.
            config.setAdId(item.optString("adId"));
            config.setAdType(item.optInt("adType"));
            config.setAdStyle(item.optInt("adStyle"));
            configs.add(config);
        }
        return configs;
    }
}
