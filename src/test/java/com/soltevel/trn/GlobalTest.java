/*
 * Robolectric tests of Global's static state, which the manifest's App has already filled before
 * each test runs. They cover settings saved and read back, with their fallbacks for bad values.
 * They also cover string lookup by id and by name, in the app's language and in another one. The
 * rest check the language list and its device-language defaults, the emulator flag, the online
 * check and a build constant. Several tests change Build values, network state or the device
 * locale through Robolectric to drive each branch.
 */
package com.soltevel.trn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soltevel.trn.liste.Spin_data;
import com.soltevel.trns.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.text.Collator;
import java.util.HashSet;
import java.util.Locale;

/** Each test runs after Robolectric has started the App named in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class GlobalTest {

    /**
     * Checks the defaults of a first start under the default English locale: a 5000 timeout, font
     * size 20, no premium and 65 languages.
     */
    @Test
    public void startSetsContextSettingsAndLanguages() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), Global.AppContext);
        assertEquals(5000, Global.time_out);
        assertEquals(20, Global.fontsize);
        assertFalse(Global.mPremium);
        assertEquals(65, Global.bdata.size());
        assertEquals("en-EN", Global.language2);
    }

    @Test
    public void settingsAreSavedReadAndLoaded() {
        // Saved values are not always read back as they are: an empty timeout gives 0, and font
        // size "3" gives 24.
        Global.save_Shared("timeout", "");
        Global.save_Shared("fontsize", "3");
        Global.save_Shared("openkey", false);
        Global.save_Shared("premium", true);
        Global.save_Shared("theme", "1");
        Global.save_Shared("count", 7);
        Global.get_Shared();
        assertEquals(0, Global.time_out);
        assertEquals(24, Global.fontsize);
        assertFalse(Global.openKeyboard);
        // autoTrans was never saved here, so the true it holds comes from get_Shared's own
        // default.
        assertTrue(Global.autoTrans);
        assertTrue(Global.mPremium);
        assertEquals("1", Global.theme);
        // get_SKey has int and String forms, and each returns its default only when the key is
        // absent.
        assertEquals(7, Global.get_SKey("count", 0));
        assertEquals(3, Global.get_SKey("missing", 3));
        assertEquals("1", Global.get_SKey("theme", "0"));
        assertEquals("d", Global.get_SKey("missing", "d"));

        // A negative timeout falls back to 5000 and a non-numeric font size to 16, which differs
        // from the first-start value of 20.
        Global.save_Shared("timeout", "-5");
        Global.save_Shared("fontsize", "big");
        Global.get_Shared();
        assertEquals(5000, Global.time_out);
        assertEquals(16, Global.fontsize);
    }

    @Test
    public void appStrings() {
        // An unknown name comes back unchanged, and id 0 gives an empty string, so neither lookup
        // throws.
        assertEquals("Translator", Global.get_String(R.string.app_name));
        assertEquals("Translator", Global.get_String("app_name"));
        assertEquals("no_such_name", Global.get_String("no_such_name"));
        assertEquals("", Global.get_String(0));
    }

    @Test
    public void stringsInAnotherLanguage() {
        // Either a Sabitler constant or a bare language code selects the language.
        assertEquals("Traducteur", Global.getLocaleStringResource(Sabitler.LANG1, R.string.app_name));
        assertEquals("Çevirmen", Global.getLocaleStringResource("tr", R.string.app_name));
        assertEquals("Traducteur", Global.getLocaleStringResource("fr", "app_name"));
        assertEquals("Çevirmen", Global.getLocaleStringResource(Sabitler.LANG2, "app_name"));
        // After those lookups, the app's own configuration and strings are still English, so the
        // lookups must leave the shared locale as it was.
        assertEquals("en", Global.AppContext.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Translator", Global.get_String(R.string.app_name));
    }

    @Test
    @Config(qualifiers = "tr")
    public void languageListInDeviceLanguage() {
        // At primary strength, case and accents do not count, so titles need only be
        // non-decreasing in Turkish order.
        Collator collator = Collator.getInstance(new Locale("tr"));
        collator.setStrength(Collator.PRIMARY);
        HashSet<String> ids = new HashSet<>();
        Spin_data previous = null;
        for (Spin_data s : Global.bdata) {
            ids.add(s.mId);
            if (s.mId.equals("tr-TR")) assertEquals("Türkçe", s.mTitle);
            if (previous != null) assertTrue(collator.compare(previous.mTitle, s.mTitle) <= 0);
            previous = s;
        }
        // 65 distinct ids match the list size in the first test, which shows the list has no
        // duplicates.
        assertEquals(65, ids.size());
        assertEquals("en-EN", Global.language1);
        assertEquals("tr-TR", Global.language2);
    }

    @Test
    @Config(qualifiers = "zu")
    public void languageNotInListDefaultsToGerman() {
        // "zu" is not in the list, so language2 falls back to "de-DE" while language1 stays
        // "en-EN".
        assertEquals("en-EN", Global.language1);
        assertEquals("de-DE", Global.language2);
    }

    @Test
    public void emulatorCheck() {
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/AP/1:userdebug/test-keys");
        // emu is preset to true, so this part shows only that an emulator-like fingerprint does
        // not clear it.
        Global.emu = true;
        Global.setEmu();
        assertTrue(Global.emu);

        // Every Build field is given a real-device value so that setEmu has to clear the flag.
        ShadowBuild.setFingerprint("google/husky/husky:15/AP4A/1:user/release-keys");
        ShadowBuild.setModel("Pixel 8 Pro");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("husky");
        ShadowBuild.setProduct("husky");
        Global.setEmu();
        assertFalse(Global.emu);
    }

    @Test
    public void onlineOnlyWithConnectedWifiOrMobile() {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager)
                Global.AppContext.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A connected Bluetooth network alone does not count as online; a connected mobile or
        // Wi-Fi network does.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH, network("BLUETOOTH", true));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network("WIFI", false));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network("MOBILE", false));
        assertFalse(Global.isOnline());
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network("MOBILE", true));
        assertTrue(Global.isOnline());
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network("MOBILE", false));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network("WIFI", true));
        assertTrue(Global.isOnline());
    }

    @Test
    public void buildConstants() {
        assertEquals(Sabitler.KEY, Global.gK());
    }

    /** Robolectric's NetworkInfo has no type name, which isOnline reads: it is given one here. */
    private static NetworkInfo network(String typeName, boolean connected) {
        // Type and subtype are 0 and availability is always true; only the connected flag varies.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, 0, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }
}
