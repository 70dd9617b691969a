/*
 * Calls the hidden static android.os.SystemProperties.get(String) by reflection. An empty value
 * and any failure, such as the class or method being absent, both give null.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.outscreen.permission;

import java.lang.reflect.Method;

/**
 * Reads Android system properties, which the SDK hides from apps.
 */
public class PropertyReader {

    // the property's value, or null when it is not set
    public static String get(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
