/*
 * Compile-time string constants for the default fr-FR and tr-TR language pair, plus keys and ad
 * unit ids; Global.gK returns KEY.
 */
package com.soltevel.trn;

public class Sabitler {

    public final static String OCRKEY ="YOUR_OCR_API_KEY";
    public final static String LANG1 ="fr-FR";
    public final static String LANG2 ="tr-TR";
    public final static String KEY = "YOUR_KEY";
    public final static String AINTER ="YOUR_INTERSTITIAL_AD_UNIT_ID";//interstitial
    public final static String ABANNER ="YOUR_BANNER_AD_UNIT_ID";//Banner
}
