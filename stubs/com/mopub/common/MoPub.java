// Stand-in for MoPub's MoPub settings class (outside code): keeps the location settings the app
// chooses.
package com.mopub.common;

public final class MoPub {
    private static final LocationAwareness DEFAULT_AWARENESS = LocationAwareness.NORMAL;
    private static final int DEFAULT_PRECISION = 6;

    private static volatile LocationAwareness locationAwareness = DEFAULT_AWARENESS;
    private static volatile int locationPrecision = DEFAULT_PRECISION;

    public enum LocationAwareness {
        NORMAL, TRUNCATED, DISABLED
    }

    private MoPub() {
    }

    public static void setLocationAwareness(LocationAwareness awareness) {
        Preconditions.checkNotNull(awareness);
        locationAwareness = awareness;
    }

    public static LocationAwareness getLocationAwareness() {
        return locationAwareness;
    }

    /** Digits kept after the decimal point of a location when the awareness is TRUNCATED. */
    public static void setLocationPrecision(int precision) {
        locationPrecision = precision;
    }

}
