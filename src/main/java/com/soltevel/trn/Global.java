/*
 * Holds process-wide static settings and helpers that the resource, preference and connectivity
 * methods reach through AppContext. get_Shared copies stored preferences into the static fields,
 * and the save_Shared overloads write single values back synchronously. loadLangs builds the
 * sorted language list bdata and then picks the default language pair from it. The resource
 * helpers look strings up by id or by name, optionally under another locale, and isOnline reports
 * whether a Wi-Fi or mobile network is connected.
 */
package com.soltevel.trn;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.soltevel.trn.liste.Spin_data;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

public class Global {
    /**
     * Must be assigned before any resource, preference or connectivity helper runs, because those
     * helpers dereference it directly.
     */
    public static Context AppContext;
    /**
     * get_Shared overwrites this from the "timeout" preference, whose default there is 5000 rather
     * than this 2000.
     */
    public static int time_out = 2000;
    public static boolean mPremium;
    /**
     * Starts true, and setEmu can only clear it.
     */
    public static boolean emu = true;
    public static boolean openKeyboard = true;
    public static boolean autoTrans = true;
    public static boolean auto_dot = true;
    /**
     * Begins and ends with a comma, so every code in it is bounded by commas on both sides.
     */
    public static String online_ses = ",ku,ar,no,iw,fa,bg,id,";
    public static boolean glob = false;
    /**
     * Created by loadLangs and read by its sort comparator.
     */
    static Collator collator;
    /**
     * loadLangs fills and sorts this, and setDefaultLangs walks it, so it must be loaded before
     * any default is chosen.
     */
    public static Vector<Spin_data> bdata;
    public static String language1 = ""; //Default language First
    public static String language2 = ""; //Default language Second
    public static String language1_des = "";
    public static String language2_des = "";
    public static String theme = "0";
    /**
     * setFontSize derives this from a stored size step, and 16 matches step 1.
     */
    public static int fontsize = 16;
    public static String SKU_KODU = "frtr_noads";

    /**
     * Returns an empty string instead of throwing when the id is unknown or the lookup fails.
     */
    public static String get_String(int s) {
        String msg = "";
        try {
            msg = AppContext.getResources().getString(s);
        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * getIdentifier yields 0 for an unknown name, so getString throws and the caught exception
     * leaves the name itself as the result; "hello" with no such resource comes back as "hello".
     */
    public static String get_String(String s) {
        int stringId = AppContext.getResources().getIdentifier(s, "string", AppContext.getPackageName());
        try {
            s = AppContext.getResources().getString(stringId);
        } catch (Exception e) {

        }
        return s;
    }

    public static String gK() {
        return Sabitler.KEY;
    }

    public static void get_Shared() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
        try {
            // Prefixing "0" turns an empty stored value into 0 rather than an exception, and
            // "5000" parses as "05000", which is 5000; non-numeric text falls back to 5000.
            time_out = Integer.parseInt("0" + pref.getString("timeout", "5000"));
        }catch (Exception e) { time_out=5000; }
        mPremium = pref.getBoolean("premium", false);
        openKeyboard = pref.getBoolean("openkey", true);
        autoTrans = pref.getBoolean("autotrans", true);
        theme=pref.getString("theme","0");
        // The default step "2" gives a size of 20.
        setFontSize(pref.getString("fontsize","2"));
    }
    public static void setFontSize(String fs){
        try{
            // Maps a step to a size as step*4+12, so 0 gives 12, 1 gives 16 and 3 gives 24;
            // non-numeric input gives 16.
            fontsize=Integer.parseInt(fs)*4+12;
        }catch (Exception e){
            fontsize=16;
        }
    }
    public static String get_SKey(String key, String def) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
        return pref.getString(key, def);
    }

    public static int get_SKey(String key, int def) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
        return pref.getInt(key, def);
    }

    public static void save_Shared(String key, int deger) {
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(key, deger);
            // commit writes synchronously, and any exception is swallowed, so a failed save leaves
            // no trace; the same holds for the other two overloads.
            editor.commit();
        }catch (Exception e){}
    }

    public static void save_Shared(String key, String deger) {
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, deger);
            editor.commit();
        }catch (Exception e){}
    }

    public static void save_Shared(String key, boolean deger) {
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppContext);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(key, deger);
            editor.commit();
        }catch(Exception e){
        }
    }

    public static void setEmu() {
        try {
            // Every marker must be absent for emu to be cleared; a single match leaves it
            // unchanged.
            if (!Build.FINGERPRINT.startsWith("generic")
                    && !Build.FINGERPRINT.startsWith("unknown")
                    && !Build.MODEL.contains("google_sdk")
                    && !Build.MODEL.contains("Emulator")
                    && !Build.MODEL.contains("Android SDK built for x86")
                    && !Build.MANUFACTURER.contains("Genymotion")
                    && !(Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    && !"google_sdk".equals(Build.PRODUCT)) {
                emu = false;
            }
        } catch (Exception e) {
            emu = false;
        }
    }

    public static String getLocaleStringResource(String TargetLocale, int resourceId)
    {
        // Only the language part is kept, so "zh-TW" and "zh-CN" both resolve as "zh".
        if (TargetLocale.contains("-")) {
            TargetLocale = TargetLocale.split("-")[0];
        }
        Locale locale = new Locale(TargetLocale);

        // Copying the configuration leaves the app context's own locale untouched.
        Configuration config = new Configuration(AppContext.getResources().getConfiguration());
        config.setLocale(locale);
        Context localizedContext = AppContext.createConfigurationContext(config);
        return localizedContext.getText(resourceId).toString();
    }

    public static String getLocaleStringResource(String TargetLocale, String resourceName)
    {
        if (TargetLocale.contains("-")) {
            TargetLocale = TargetLocale.split("-")[0];
        }
        Locale locale = new Locale(TargetLocale);
        Configuration config = new Configuration(AppContext.getResources().getConfiguration());
        config.setLocale(locale);
        Context localizedContext = AppContext.createConfigurationContext(config);
        // The id is found by name in the default context, and its text is read from the localized
        // one; an unknown name gives id 0, and getText then throws.
        int stringId = AppContext.getResources().getIdentifier(resourceName, "string", AppContext.getPackageName());
        return localizedContext.getText(stringId).toString();
    }

    public static void loadLangs() {
        String origin = "af-AF,ar-AR,az-AZ,be-BE,bg-BG,bn-BN,ca-CA,cs-CS,cy-CY,da-DA,de-DE,el-EL,en-EN,eo-EO,es-ES,et-ET,eu-EU,fa-FA,fi-FI,fr-FR,ga-GA,gl-GL,gu-GU,hi-HI,hr-HR,ht-HT,hu-HU,id-ID,is-IS,it-IT,iw-IW," +
                "ja-JA,ka-KA,kn-KN,ko-KO,la-LA,lt-LT,lv-LV,mk-MK,ms-MS,mt-MT,nl-NL,no-NO,pl-PL,pt-PT,ro-RO,ru-RU,sk-SK,sl-SL,sq-SQ,sr-SR," +
                "sv-SV,sw-SW,ta-TA,te-TE,th-TH,tl-TL,tr-TR,uk-UK,ur-UR,vi-VI,yi-YI,zh-CN,zh-TW,ku-KU";
        String[] langs = origin.split(",");
        bdata = new Vector<Spin_data>();
        for (String spin_s : langs)
            bdata.add(new Spin_data(spin_s));
        // PRIMARY strength compares base letters only, so case and accent differences do not
        // affect the order under the device locale.
        collator = Collator.getInstance(Locale.getDefault());
        collator.setStrength(Collator.PRIMARY);
        Collections.sort(bdata, new Comparator<Spin_data>() {
            @Override
            public int compare(Spin_data t1, Spin_data t2) {
                return collator.compare(t1.mTitle, t2.mTitle);
            }
        });
        // Must come after the sort, because the default pick takes the first match in sorted
        // order.
        setDefaultLangs();
    }

    public static void setDefaultLangs() {
        String currentlang = Locale.getDefault().getLanguage();
        // Used when no entry matches the device language.
        String defaultLang = "de-DE";
        for (Spin_data s : bdata) {
            // Device language "tr" matches an mId starting "tr-"; the hyphen requires the whole
            // language code to match before the region part.
            if (s.mId.startsWith(currentlang + "-")) {
                defaultLang = s.mId;
                break;
            }
        }
        // The first language is always "en-EN", whatever the device locale.
        language1 = "en-EN";
        language2 = defaultLang;
    }

    public static boolean isOnline() {

        ConnectivityManager connMgr = (ConnectivityManager) Global.AppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi = false;
        boolean mobile = false;
        // Only entries typed WIFI or MOBILE count, and a connected one of either kind makes the
        // result true; all other types are ignored.
        NetworkInfo[] networkInfo = connMgr.getAllNetworkInfo();
        for (NetworkInfo netInfo : networkInfo) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    wifi = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    mobile = true;
        }

        if (wifi || mobile)
            return true;

        return false;
    }

}
