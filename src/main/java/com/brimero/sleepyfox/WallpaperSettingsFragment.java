/*
 * Builds the wallpaper preference screen from R.xml.wallpaper_settings and seeds its two seek bars
 * from the shared GameSettings. It also attaches click handlers that open FAQ and About dialogs or
 * an email chooser. onCreateView registers the fragment as a preference listener, and
 * onSharedPreferenceChanged maps five preference keys onto GameSettings fields. onDestroy undoes
 * the registration and releases GameScene.
 */
package com.brimero.sleepyfox;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

/**
 * Copies preference changes into the GameSettings singleton while the listener is registered, and
 * writes them out in onDestroy().
 */
public class WallpaperSettingsFragment extends PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener{

    private SeekBarPreference seekBarPreference1;
    private SeekBarPreference seekBarPreference2;
    private GameSettings settings = GameSettings.getInstance();

    @Override
    public void onDestroy() {
        // Removes the listener added in onCreateView(), saves GameSettings under the
        // R.string.pref_file name, then releases the GameScene singleton.
        super.onDestroy();
        getPreferenceManager()
                .getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        // Must follow the unregister call: save renames the manager's preference file, so
        // getSharedPreferences() afterwards may return a different object from the one the
        // listener is on.
        GameSettings.getInstance().save(getPreferenceManager(),
                getString(R.string.pref_file));
        GameScene.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {

        // When rootKey is non-null, it picks the sub-screen with that key from the XML.
        setPreferencesFromResource(R.xml.wallpaper_settings, rootKey);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // super may return null, so the background and the dialog handlers below are set up only
        // when a view exists.
        if (view != null) {
            view.setBackgroundColor(Color.BLACK);
        }

        // Removed again in onDestroy().
        getPreferenceManager()
            .getSharedPreferences()
            .registerOnSharedPreferenceChangeListener(this);
        // Both keys must exist in the XML, since a null result would make setValue throw
        // NullPointerException. The listener is already registered, so if setValue stores a new
        // number, the callback copies that same number back into settings.
        seekBarPreference1 = (SeekBarPreference) findPreference("pref_seekbar1");
        seekBarPreference1.setValue(settings.horizontalSensitivity);
        seekBarPreference2 = (SeekBarPreference) findPreference("pref_seekbar2");
        seekBarPreference2.setValue(settings.verticalSensitivity);

        // Each click builds a fresh Dialog on the view's context, and returning true marks the
        // click as handled.
        Preference pref = (Preference) findPreference("faq_pref");
        if (pref != null && view!=null) {
            pref.setTitle("F.A.Q.");
            pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    final Dialog dialog = new Dialog(view.getContext());
                    dialog.setContentView(R.layout.layout_faq);
                    dialog.setTitle("F.A.Q.");
                    dialog.setCancelable(true);

                    // findViewById returns null if layout_faq has no faq_exit button, and
                    // setOnClickListener would then throw.
                    Button closeButton = dialog.findViewById(R.id.faq_exit);
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    dialog.show();
                    return true;
                }
            });
        }

        // Same pattern as the FAQ entry, using layout_about and its about_exit button.
        pref = (Preference) findPreference("aboutapofiss");
        if (pref != null && view!=null) {
            pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {


                    final Dialog dialog = new Dialog(view.getContext());
                    dialog.setContentView(R.layout.layout_about);
                    dialog.setTitle("About");
                    dialog.setCancelable(true);

                    Button closeButton = dialog.findViewById(R.id.about_exit);
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    dialog.show();
                    return true;
                }
            });
        }

        pref = (Preference) findPreference("send_email_to_dev_key");
        if (pref != null && view!=null) {
            pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Only the recipient is filled in, and the chooser lets the user pick an app.
                    // When no app can take ACTION_SEND, a long toast says so instead.
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@developer.example"});
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(view.getContext(),
                                "There is no email client installed!", Toast.LENGTH_LONG).show();
                    }

                    return true;
                }
            });
        }


        return view;
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The fallbacks 4 and 2 equal the initial sensitivities in GameSettings. A change to any
        // other key leaves settings alone.
        if (key.equals("pref_seekbar1")) {
            settings.horizontalSensitivity = preferences.getInt("pref_seekbar1", 4);
        }

        if (key.equals("pref_seekbar2")) {
            settings.verticalSensitivity = preferences.getInt("pref_seekbar2", 2);
        }

        if (key.equals("lp_screen_size_ratio")) {
            // The ratio is stored as a string, so "1.5" becomes 1.5f, and text that is not a
            // number throws NumberFormatException.
            settings.screenRatio = Float.parseFloat(preferences.getString("lp_screen_size_ratio", "1"));
        }

        if (key.equals("pref_checkbox_invertAxis")) {
            // Both checkbox flags fall back to false when unset.
            settings.invertAxis = preferences.getBoolean("pref_checkbox_invertAxis", false);
        }

        if (key.equals("pref_checkbox_invertAxisDirection")) {
            settings.invertAxisDirection = preferences.getBoolean("pref_checkbox_invertAxisDirection", false);
        }




    }


}
