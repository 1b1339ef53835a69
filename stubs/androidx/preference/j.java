package androidx.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for androidx.preference's PreferenceManager (shrunk name androidx.preference.j),
 * handing the work on to the fragment's android.preference.PreferenceManager.
 */
public class j {
    private final PreferenceManager manager;

    public j(PreferenceManager manager) {
        this.manager = manager;
    }

    /** Sets the name of the preferences file. */
    public void a(String name) {
        manager.setSharedPreferencesName(name);
    }

    public SharedPreferences h() {
        return manager.getSharedPreferences();
    }
}
