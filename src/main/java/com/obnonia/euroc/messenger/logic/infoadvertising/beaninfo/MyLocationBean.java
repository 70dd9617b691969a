/*
 * Reads, from the shared "platform" preferences, the location that AdStatusReporter.report stored
 * from the server's answer. Each call reads it afresh.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.beaninfo;

import com.obnonia.euroc.messenger.interfacecenter.advconfig.AdStatusReporter;

/**
 * The device's location (country) as the platform server reported it.
 */
public class MyLocationBean {

    // "" until the server has answered a status report
    public String getLocation() {
        return AdStatusReporter.getPreferences().getString(AdStatusReporter.KEY_LOCATION, "");
    }
}
