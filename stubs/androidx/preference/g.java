package androidx.preference;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.preference's PreferenceFragmentCompat (shrunk name androidx.preference.g),
 * handing the work on to Android's own android.preference.PreferenceFragment.
 */
public abstract class g extends PreferenceFragment {

    /** Creates the preferences: called from onCreate with the root key, null for all. */
    public abstract void a(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState, null);
    }

    /** Adds the preferences of an XML resource, showing the one under rootKey when it is given. */
    public void a(int xmlRes, String rootKey) {
        addPreferencesFromResource(xmlRes);
        if (rootKey != null) setPreferenceScreen((PreferenceScreen) findPreference(rootKey));
    }

    public android.preference.Preference a(CharSequence key) {
        return findPreference(key);
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public j n0() {
        return new j(getPreferenceManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        S();
    }

    public void S() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        T();
    }

    public void T() {
        super.onResume();
    }
}
