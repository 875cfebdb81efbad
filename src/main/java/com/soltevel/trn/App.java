/*
 * Fills the static Global state once, as the process starts and before any activity runs.
 */
package com.soltevel.trn;

import android.app.Application;

/**
 * The app's start: sets Global.AppContext before any Global method runs, then loads the settings,
 * the emulator flag and the language list.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The three Global calls below come after this assignment.
        Global.AppContext = getApplicationContext();
        Global.get_Shared();
        Global.setEmu();
        Global.loadLangs();
    }
}
