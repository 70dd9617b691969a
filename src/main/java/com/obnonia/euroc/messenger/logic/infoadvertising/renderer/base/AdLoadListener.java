/*
 * The callbacks an AdProvider makes when a load ends, with or without its item, or fails.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base;

public interface AdLoadListener {
    void onAdLoaded(AdProvider loader);

    void onAdLoaded(AdProvider loader, AdItem data);

    void onAdError(AdProvider loader, AdItem data, String error);
}
