/*
 * Sixteen static string constants, each computed once by StringDecoder.decode during class
 * initialization. The first read of any field therefore runs all sixteen decodes in declaration
 * order. The type two and type eleven helpers in AdTextBuilder return these values unchanged.
 */
package com.obnonia.euroc.messenger.interfacecenter.common;

import com.StringDecoder;

public class Endpoints {
    /**
     * If any decode call throws, Endpoints fails to initialize and every later access to the class
     * throws as well.
     */
    public static final String endpointA = StringDecoder.decode("");
    public static final String endpointB = StringDecoder.decode("");
    public static final String endpointC = StringDecoder.decode("");
    public static final String endpointD = StringDecoder.decode("");
    public static final String endpointE = StringDecoder.decode("");
    public static final String endpointF = StringDecoder.decode("");
    public static final String endpointG = StringDecoder.decode("");
    public static final String endpointH = StringDecoder.decode("");
    public static final String endpointI = StringDecoder.decode("");
    public static final String endpointJ = StringDecoder.decode("");
    public static final String endpointK = StringDecoder.decode("");
    public static final String endpointL = StringDecoder.decode("");
    public static final String endpointM = StringDecoder.decode("");
    public static final String endpointN = StringDecoder.decode("");
    public static final String endpointO = StringDecoder.decode("");
    public static final String endpointP = StringDecoder.decode("");
}
