/*
 * Drives the settings screen under Robolectric and checks that its preferences reach the
 * GameSettings singleton. Each test first calls Host.newProcess, then opens SettingsActivity and
 * takes the WallpaperSettingsFragment it placed in android.R.id.content. The tests cover live
 * updates, saving on close and reloading at the next wallpaper start, the FAQ and about dialogs,
 * and the email row with its toast when no app can take the intent.
 */
package com.brimero.sleepyfox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListView;

import androidx.preference.SeekBarPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Looked up on each call because Host.newProcess clears the singleton's instance field before
     * every test, so a kept reference could point at a discarded object.
     */
    private static GameSettings settings() {
        return GameSettings.getInstance();
    }

    /**
     * Kept so a test can drive the activity's lifecycle itself, as the save test does with pause,
     * stop and destroy.
     */
    private ActivityController<SettingsActivity> screen;
    private WallpaperSettingsFragment fragment;

    @Before
    public void open() throws ReflectiveOperationException {
        // Clearing first means the screen opens against no settings left by an earlier test; setup
        // then runs create, start and resume so the fragment is attached.
        Host.newProcess();
        screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        fragment = (WallpaperSettingsFragment) screen.get().getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void click(String key) {
        // Calls the row's click listener directly, as a tap would; a row with no listener would
        // throw NullPointerException here.
        Preference preference = fragment.findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void changesReachGameSettingsAtOnce() {
        assertEquals(8, ((ListView) fragment.getView().findViewById(android.R.id.list)).getAdapter().getCount());
        ((SeekBarPreference) fragment.findPreference("pref_seekbar1")).setValue(7);
        // Written to the store itself rather than through a widget, so the test expects
        // GameSettings to follow any write to the fragment's preferences.
        fragment.getPreferenceManager().getSharedPreferences().edit().putInt("pref_seekbar2", 9).commit();
        ((CheckBoxPreference) fragment.findPreference("pref_checkbox_invertAxis")).setChecked(true);
        ((CheckBoxPreference) fragment.findPreference("pref_checkbox_invertAxisDirection")).setChecked(true);
        ListPreference ratio = (ListPreference) fragment.findPreference("lp_screen_size_ratio");
        ratio.setValue("1.5");

        assertEquals(7, settings().horizontalSensitivity);
        assertEquals(9, settings().verticalSensitivity);
        assertTrue(settings().invertAxis);
        assertTrue(settings().invertAxisDirection);
        assertEquals(1.5f, settings().screenRatio, 0);
        // A list value that is not a number is expected to surface as NumberFormatException from
        // setValue.
        assertThrows(NumberFormatException.class, () -> ratio.setValue("large"));
    }

    @Test
    public void closingSavesTheSettingsForTheNextStart() throws ReflectiveOperationException {
        ((SeekBarPreference) fragment.findPreference("pref_seekbar1")).setValue(7);
        ((CheckBoxPreference) fragment.findPreference("pref_checkbox_invertAxis")).setChecked(true);
        // Taken before the activity is destroyed, so the store can still be written to after the
        // fragment is gone.
        SharedPreferences screenValues = fragment.getPreferenceManager().getSharedPreferences();
        screen.pause().stop().destroy();

        screenValues.edit().putInt("pref_seekbar1", 1).commit();
        assertEquals(7, settings().horizontalSensitivity); // no longer listened to
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences saved = app.getSharedPreferences(app.getString(R.string.pref_file), Context.MODE_PRIVATE);
        // Closing copies the values into the file named by R.string.pref_file under GameSettings'
        // own keys, which differ from the preference keys.
        assertEquals(7, saved.getInt("mHortSensitivity", 0));
        assertTrue(saved.getBoolean("mInvertAxis", false));

        // A second simulated process: starting the wallpaper loads the saved file into a fresh
        // GameSettings, so 7 and true come back without the settings screen.
        Host.newProcess();
        Host.startWallpaper(1080, 1920);
        assertEquals(7, settings().horizontalSensitivity);
        assertTrue(settings().invertAxis);
        // Reopening the screen writes GameSettings' 7 back into its store, replacing the 1 written
        // after closing.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        assertEquals(7, screenValues.getInt("pref_seekbar1", 0)); // the slider opens at GameSettings' value
    }

    @Test
    public void faqAndAboutOpenTheirDialogsAndTheirButtonsCloseThem() {
        // Each row pairs a preference key with the label used in the assertion messages; buttons
        // holds, at the same index, the id of the button that closes that row's dialog.
        String[][] rows = {{"faq_pref", "faq"}, {"aboutapofiss", "about"}};
        int[] buttons = {R.id.faq_exit, R.id.about_exit};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i][0]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(rows[i][1], dialog.isShowing());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(rows[i][1], dialog.isShowing());
        }
    }

    @Test
    public void sendEmailStartsAChooserOrToastsWithoutAnEmailApp() {
        click("send_email_to_dev_key");
        Intent chooser = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNull(send.getData());
        assertArrayEquals(new String[]{"contact@developer.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // With checkActivities on, starting an activity that nothing resolves fails as on a phone
        // without an email app; the screen is expected to show this toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click("send_email_to_dev_key");
        assertEquals("There is no email client installed!", ShadowToast.getTextOfLatestToast());
    }
}
