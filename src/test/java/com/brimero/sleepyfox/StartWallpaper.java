/*
 * Two runnable examples that print what the program computes instead of asserting it. wallpaper
 * starts an engine on a 1080 by 1920 surface, records every particle of the three fields, sends
 * one accelerometer reading, runs three seconds of frames and prints each layer's offset, the
 * tree's rotation, how many particles moved and each sparkle's alpha. settings opens the settings
 * screen, applies key=value pairs by each preference's widget type, closes it so the values are
 * saved, and prints GameSettings and the saved file.
 */
package com.brimero.sleepyfox;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;

import androidx.preference.SeekBarPreference;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start example, not one of the tests: it does the phone's part and prints what the program
 * computed.
 * <pre>
 * mvn -B -q test -Dtest=StartWallpaper#wallpaper -Dtilt=3,-2
 * mvn -B -q test -Dtest=StartWallpaper#settings -Dset=pref_seekbar1=7,pref_checkbox_invertAxis=true
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {
    /**
     * Names of root's fourteen children in the order buildScene adds them, so LAYERS[i] labels
     * root.getChild(i).
     */
    private static final String[] LAYERS = {"backdrop", "firstProps", "nearParticle", "boat", "farParticle",
            "overlay", "signs", "upperProps", "topParticle", "swing", "spinner", "slide", "rope", "sideBanner"};

    @Test
    public void wallpaper() {
        // Defaults to 3,-2 when the property is unset; the pair is x then y, and a value without a
        // comma makes tilt[1] throw ArrayIndexOutOfBoundsException.
        String[] tilt = System.getProperty("tilt", "3,-2").split(",");
        Host.startWallpaper(1080, 1920);
        Group[] fields = {MainActivity.nearParticleLayer, MainActivity.farParticleLayer, MainActivity.topParticleLayer};
        List<List<float[]>> before = new ArrayList<>();
        // One list per field, in the order of fields, so before.get(f).get(i) lines up with
        // after.get(i) as long as no item is added or removed.
        for (Group field : fields) before.add(Host.positions(field));

        Host.tilt(Float.parseFloat(tilt[0]), Float.parseFloat(tilt[1]));
        // Runs the main looper for 3000 ms; each frame reposts itself 16 ms later, so about 188
        // frames run.
        Host.frames(3000);

        System.out.println("tilt input: " + MainActivity.tiltInputX + ", " + MainActivity.tiltInputY);
        for (int i = 0; i < LAYERS.length; i++) {
            Actor layer = MainActivity.root.getChild(i);
            System.out.printf("layer %-12s offset (%.1f, %.1f)%n", LAYERS[i], layer.getX(), layer.getY());
        }
        System.out.printf("swaying tree's rotation: %.2f degrees%n", MainActivity.firstPropsLayer.getChild(0).getRotation());
        int moved = 0, count = 0;
        for (int f = 0; f < fields.length; f++) {
            List<float[]> after = Host.positions(fields[f]);
            for (int i = 0; i < after.size(); i++, count++) {
                // An item counts as moved when either coordinate differs at all; count ends as the
                // total number of items in the three fields.
                if (!java.util.Arrays.equals(after.get(i), before.get(f).get(i))) moved++;
            }
        }
        System.out.println("particles moved: " + moved + " of " + count);
        StringBuilder sparkles = new StringBuilder("sparkles' alpha:");
        for (Actor sparkle : Host.sparkles()) sparkles.append(String.format(" %.2f", sparkle.getColor().a));
        System.out.println(sparkles);
        printSettings();
    }

    @Test
    public void settings() {
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        WallpaperSettingsFragment fragment = (WallpaperSettingsFragment)
                screen.get().getFragmentManager().findFragmentById(android.R.id.content);
        // An empty property splits to one empty string, which is skipped; splitting with a limit
        // of 2 keeps any further equals sign inside the value.
        for (String pair : System.getProperty("set", "").split(",")) {
            if (pair.isEmpty()) continue;
            String[] keyValue = pair.split("=", 2);
            Preference preference = fragment.findPreference(keyValue[0]);
            // The widget type picks the parser: a slider needs an int, so a non-number throws;
            // Boolean.parseBoolean turns anything but true, in any case, into false; a list takes
            // the text as it is.
            if (preference instanceof SeekBarPreference) ((SeekBarPreference) preference).setValue(Integer.parseInt(keyValue[1]));
            else if (preference instanceof CheckBoxPreference) ((CheckBoxPreference) preference).setChecked(Boolean.parseBoolean(keyValue[1]));
            else if (preference instanceof ListPreference) ((ListPreference) preference).setValue(keyValue[1]);
            else System.out.println("no setting " + keyValue[0]);
        }
        // Closing the screen is what writes the values to the settings file, so the print below
        // sees them.
        screen.pause().stop().destroy();

        printSettings();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println(app.getString(R.string.pref_file) + " holds: "
                + app.getSharedPreferences(app.getString(R.string.pref_file), Context.MODE_PRIVATE).getAll());
    }

    private static void printSettings() {
        GameSettings s = GameSettings.getInstance();
        System.out.println("GameSettings: horizontalSensitivity=" + s.horizontalSensitivity
                + " verticalSensitivity=" + s.verticalSensitivity + " screenRatio=" + s.screenRatio
                + " invertAxis=" + s.invertAxis + " invertAxisDirection=" + s.invertAxisDirection);
    }
}
