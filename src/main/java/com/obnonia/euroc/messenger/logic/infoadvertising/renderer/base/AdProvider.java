/*
 * Base class for ad loaders. tryLoad calls the subclass's doLoad only when isTypeValid allows it,
 * and isAvailable reports whether the config has a non-blank ad id. The frequency check uses the
 * provider's position, so setPosition should come before tryLoad. Until then the position is 0.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.renderer.base;

import android.content.Context;

import com.obnonia.euroc.messenger.interfacecenter.advconfig.TextChecks;
import com.obnonia.euroc.messenger.logic.infoadvertising.mopubrender.AdFrequencyHelper;

public abstract class AdProvider {

    protected AdConfig config;

    protected int position;

    public AdProvider(AdConfig config) {
        this.config = config;
    }

    public long getDelay(){
        return 0L;
    }

    /**
     * When the check fails, doLoad is skipped and the listener gets no callback at all, so callers
     * must not wait on it.
     */
    public void tryLoad(Context context,AdLoadListener listener) {
        if (isTypeValid(  )) {
            doLoad(context,listener);
        }
    }


    /**
     * 广告是否可用
     */
    public boolean isAvailable(){
        return !TextChecks.isBlank(config.getAdId());
    }

    /**
     * 加载广告，弹出框，原生等
     */
    public abstract void doLoad(Context context,AdLoadListener listener);

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public AdConfig getConfig() {
        return config;
    }

    /**
     * Types other than 2, 8 and 12 always pass the check.
     */
    public boolean isTypeValid() {
        // only ad types 2, 8 and 12 go through the frequency check
        if (config.adType == 2||
            config.adType == 8||
            config.adType == 12
            )
            return AdFrequencyHelper.isTimeAllowed(position, config.adType);
        return true;
    }
}
