/*
 * Holds the wallpaper's version number, two sensitivities, screen ratio and two axis flags in one
 * lazily created shared instance. load copies them in from a SharedPreferences, and save writes
 * them out under the same six keys, so values survive a save followed by a load of that same file.
 */
package com.brimero.sleepyfox;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class GameSettings {
    private static GameSettings instance;

    int appVersion = 1;
    int horizontalSensitivity = 4;
    int verticalSensitivity = 2;
    float screenRatio = 1.0f;
    boolean invertAxis = false;
    boolean invertAxisDirection = false;

    private GameSettings(){}

    public static synchronized GameSettings getInstance() {
        if (null == instance) {
            instance = new GameSettings();
        }
        return instance;
    }


    /**
     * A missing key leaves its field unchanged, because the current value is passed as the
     * default.
     */
    public void load (SharedPreferences settings){
        appVersion = settings.getInt("mCurAppVersion",appVersion);
        horizontalSensitivity = settings.getInt("mHortSensitivity",horizontalSensitivity);
        verticalSensitivity = settings.getInt("mVertSensitivity",verticalSensitivity);
        screenRatio = settings.getFloat("mScreenRatio",screenRatio);
        invertAxis = settings.getBoolean("mInvertAxis",invertAxis);
        invertAxisDirection = settings.getBoolean("mInvertAxisDirection",invertAxisDirection);
    }


    public void save(PreferenceManager mgr,  String name){
        // Must come before getSharedPreferences(), so the editor writes to the file named by name.
        mgr.setSharedPreferencesName(name);
        SharedPreferences.Editor editor = mgr.getSharedPreferences().edit();
        editor.putInt("mCurAppVersion", appVersion);
        editor.putInt("mHortSensitivity",horizontalSensitivity);
        editor.putInt("mVertSensitivity",verticalSensitivity);
        editor.putFloat("mScreenRatio", screenRatio);
        editor.putBoolean("mInvertAxis",invertAxis);
        editor.putBoolean("mInvertAxisDirection",invertAxisDirection);

        editor.apply();
    }

}
