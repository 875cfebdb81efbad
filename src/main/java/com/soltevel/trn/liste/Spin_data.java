/*
 * Holds one row of the language list.
 */
package com.soltevel.trn.liste;

import java.util.Locale;

/**
 * One entry of the language list: the "ll-LL" code and the language's name in the device's language.
 */
public class Spin_data {
    public String mId;
    public String mTitle;

    public Spin_data(String id) {
        mId = id;
        // Only the part before the hyphen is used, so under Turkish "tr-TR" gives "Türkçe".
        mTitle = new Locale(id.split("-")[0]).getDisplayLanguage();
    }
}
