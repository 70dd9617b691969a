package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base;

public interface AdListener2 {
    void onAdLoaded(AdProvider loader);

    void onAdLoaded(AdProvider loader, AdItem data);

    void onAdError(AdProvider loader, AdItem data, String error);
}
