/*
 * Passes a string through unchanged from one static method, which StringLookup inherits.
 */
package com;

/**
 * Reads the app's hidden strings. The hidden texts were left out of this source, so a string is
 * returned as it is given.
 */
public class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
