// Stand-in for Appnext's NativeAdRequest (outside code): the kind of native ad asked for, set
// builder-style.
package com.appnext.nativeads;

/**
 * Settings sit in private fields that nothing reads, so unlike Appnext's request they change no
 * load here.
 */
public class NativeAdRequest {
    private CachingPolicy cachingPolicy;
    private CreativeType creativeType;
    private VideoLength videoLength;
    private VideoQuality videoQuality;

    public enum CachingPolicy {
        STATIC_ONLY
    }

    public enum CreativeType {
        ALL
    }

    public enum VideoLength {
        SHORT
    }

    public enum VideoQuality {
        LOW
    }

    public NativeAdRequest setCachingPolicy(CachingPolicy cachingPolicy) {
        this.cachingPolicy = cachingPolicy;
        return this;
    }

    public NativeAdRequest setCreativeType(CreativeType creativeType) {
        this.creativeType = creativeType;
        return this;
    }

    public NativeAdRequest setVideoLength(VideoLength videoLength) {
        this.videoLength = videoLength;
        return this;
    }

    public NativeAdRequest setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }
}
