package androidx.preference;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

/**
 * Stand-in for androidx.preference's PreferenceFragmentCompat, handing the work on to Android's own
 * android.preference.PreferenceFragment (whose findPreference and getPreferenceManager it keeps).
 */
public abstract class PreferenceFragmentCompat extends PreferenceFragment {

    /** Creates the preferences: called from onCreate with the root key, null for all. */
    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePreferences(savedInstanceState, null);
    }

    /** Adds the preferences of an XML resource, showing the one under rootKey when it is given. */
    public void setPreferencesFromResource(int preferencesResId, String rootKey) {
        addPreferencesFromResource(preferencesResId);
        if (rootKey != null) setPreferenceScreen((PreferenceScreen) findPreference(rootKey));
    }
}
