package com.brimero.sleepyfox;

import android.app.Activity;
import android.os.Bundle;

/** The wallpaper's settings screen, opened from the wallpaper picker: shows WallpaperSettingsFragment. */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new WallpaperSettingsFragment())
                    .commit();
        }
    }
}
