/*
 * Checks the wallpaper end to end through Host: scene building, how tilt moves each layer, the
 * settings that change that, the backdrop's limits, stopping while hidden, the props' animations
 * and the particle fields, plus RandomHelper and LevelLoader alone. Each test first clears the
 * static scene and singletons, then most start an engine on a 1080 by 1920 surface and advance the
 * main looper by some milliseconds to run frames. Expected offsets are the layer's factor times
 * the tilt times the sensitivity.
 */
package com.brimero.sleepyfox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.brimero.sleepyfox.actors.SpriteActor;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private static GameSettings settings() {
        return GameSettings.getInstance();
    }

    @Before
    public void newProcess() throws ReflectiveOperationException {
        // Without this, root stays set from the previous test and buildScene returns at once, so a
        // test would see an old scene in old positions.
        Host.newProcess();
    }

    @Test
    public void startBuildsTheSceneOnceWithTheSavedSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // Written before the start so the load in buildScene finds them, under the keys
        // GameSettings stores.
        app.getSharedPreferences(app.getString(R.string.pref_file), Context.MODE_PRIVATE).edit()
                .putInt("mHortSensitivity", 7).putBoolean("mInvertAxis", true).commit();

        Host.startWallpaper(1080, 1920);

        // Fourteen layers, first the backdrop and last the side banner, in drawing order.
        assertEquals(14, MainActivity.root.getChildren().size);
        assertSame(MainActivity.backdropLayer, MainActivity.root.getChild(0));
        assertSame(MainActivity.sideBannerLayer, MainActivity.root.getChild(13));
        SpriteActor backdrop = (SpriteActor) MainActivity.backdropLayer.getChild(0);
        assertEquals(-300, backdrop.getX(), 0);
        assertEquals(-300, backdrop.getY(), 0);
        assertEquals(2080, backdrop.getWidth(), 0);
        // made without a size, it takes its region's
        SpriteActor bush = (SpriteActor) MainActivity.upperPropsLayer.getChild(0);
        assertEquals(bush.region.getRegionWidth(), bush.getWidth(), 0);
        assertEquals(bush.region.getRegionHeight(), bush.getHeight(), 0);
        assertEquals(15, MainActivity.nearParticleLayer.getChildren().size);
        assertEquals(7, settings().horizontalSensitivity);
        assertTrue(settings().invertAxis);

        Group scene = MainActivity.root;
        Host.startWallpaper(1080, 1920); // the picker's preview
        // The second engine reuses the scene because buildScene returns early once root is set, so
        // the near field still holds 15 items and not 30.
        assertSame(scene, MainActivity.root);
        assertEquals(15, MainActivity.nearParticleLayer.getChildren().size);
    }

    @Test
    public void tiltMovesEachLayerByItsFactor() {
        Host.startWallpaper(1080, 1920);
        Actor tree = MainActivity.firstPropsLayer.getChild(0);
        Host.tilt(3, -2);
        Host.frames(3000);

        assertEquals(3, MainActivity.tiltInputX, 0);
        // sensitivities 4 and 2
        assertOffset(MainActivity.backdropLayer, 3 * 15 * 4, -2 * 15 * 2);
        // As with the backdrop's 180 and -60, the props layer's factors 10 and 4 give 120 and -16;
        // the spinner's vertical factor -4 gives +16, and the side banner's -10 moves it 120 the
        // other way across.
        assertOffset(MainActivity.firstPropsLayer, 10 * 3 * 4, 4 * -2 * 2);
        assertOffset(MainActivity.spinnerLayer, 7 * 3 * 4, -4 * -2 * 2);
        assertOffset(MainActivity.sideBannerLayer, -10 * 3 * 4, -4 * -2 * 2);
        // 1018 is where the tree sits with its layer at rest; the tilt adds the layer's 120.
        assertEquals(1018 + 10 * 3 * 4, tree.localToStageCoordinates(new Vector2()).x, 0.01);
    }

    @Test
    public void invertAxisSwapsTheInputsAndInvertAxisDirectionFlipsThem() {
        Host.startWallpaper(1080, 1920);
        // Set straight on the singleton after the start; the frames that follow read them.
        settings().invertAxis = true;
        settings().invertAxisDirection = true;
        Host.tilt(3, -2);
        Host.frames(3000);

        // Inverted, x takes the tilt's y and y its x, each negated: x = -(-2·15·4) = 120 and y =
        // -(3·15·2) = -90.
        assertOffset(MainActivity.backdropLayer, -(-2 * 15 * 4), -(3 * 15 * 2));
    }

    @Test
    public void theBackdropStopsAtItsBordersNarrowerOnAWideSurface() {
        WallpaperService.Engine engine = Host.startWallpaper(1080, 1920);
        settings().horizontalSensitivity = 10;
        settings().verticalSensitivity = 10;
        Host.tilt(10, -10);
        Host.frames(3000);
        // Unlimited, the backdrop would move 1500 across and -1500 down; it stops at 680 and -300,
        // while the side banner reaches -1000 and 400 without a limit.
        assertOffset(MainActivity.backdropLayer, 680, -300);
        assertOffset(MainActivity.sideBannerLayer, -10 * 10 * 10, -4 * -10 * 10);

        // Turning the surface to 1920 by 1080 sets narrowScroll, and within 100 ms of frames the
        // backdrop's x limit drops from 680 to 300.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1920, 1080);
        Host.frames(100);
        assertOffset(MainActivity.backdropLayer, 300, -300);
    }

    @Test
    public void bothSensitivitiesZeroLeaveTheLayersWhereTheyAre() {
        Host.startWallpaper(1080, 1920);
        settings().horizontalSensitivity = 0;
        settings().verticalSensitivity = 0;
        Host.tilt(3, -2);
        Host.frames(3000);

        assertOffset(MainActivity.backdropLayer, 0, 0);
        assertOffset(MainActivity.swingLayer, 0, 0);
    }

    @Test
    public void aHiddenWallpaperRunsNoFramesAndListensToNoSensor() {
        WallpaperService.Engine engine = Host.startWallpaper(1080, 1920);
        // A few frames run first so the loop is going; hiding then removes both the pending frame
        // and the sensor listener.
        Host.frames(100);
        engine.onVisibilityChanged(false);
        List<float[]> before = Host.positions(MainActivity.nearParticleLayer);
        Host.tilt(3, -2);
        Host.frames(1000);

        assertTrue(shadowOf(Host.sensors()).getListeners().isEmpty());
        // The reading sent while hidden reaches no listener, so tiltInputX keeps the 0 set by
        // newProcess and no frame moves the first particle's y.
        assertEquals(0, MainActivity.tiltInputX, 0);
        assertEquals(before.get(0)[1], Host.positions(MainActivity.nearParticleLayer).get(0)[1], 0);
    }

    @Test
    public void propsSwayAndGlowsFade() {
        Host.startWallpaper(1080, 1920);
        Actor tree = MainActivity.firstPropsLayer.getChild(0);
        Actor swing = MainActivity.swingLayer.getChild(0);
        // the swing fades to 0.15 over the first second, then waits 3; the cup breathes
        Host.frames(2000);
        assertEquals(0.15f, swing.getColor().a, 0.001);
        assertNotEquals(1, MainActivity.boatLayer.getChild(1).getScaleY(), 0.001);
        boolean turned = false;
        // Five seconds sampled every 250 ms: the tree's rotation must stay within ±2 degrees and
        // leave 0 at least once.
        for (int i = 0; i < 20; i++) {
            Host.frames(250);
            assertTrue(tree.getRotation() >= -2 && tree.getRotation() <= 2);
            turned |= tree.getRotation() != 0;
        }
        assertTrue(turned);
        for (Actor sign : new Actor[] {MainActivity.signsLayer.getChild(0), MainActivity.signsLayer.getChild(1)}) {
            assertEquals(sign.getWidth(), sign.getOriginX(), 0); // each of the two signs turns about its own right edge
        }
    }

    @Test
    public void everyParticleOfTheThreeFieldsMovesAndComesBackInsideItsBounds() {
        Host.startWallpaper(1080, 1920);
        for (Group field : new Group[] {MainActivity.nearParticleLayer, MainActivity.farParticleLayer, MainActivity.topParticleLayer}) {
            List<float[]> before = Host.positions(field);
            Host.frames(500);
            List<float[]> after = Host.positions(field);
            for (int i = 0; i < before.size(); i++) {
                // In each of the three fields every item's y is expected to change by more than
                // 0.1 within half a second.
                assertNotEquals("item " + i, before.get(i)[1], after.get(i)[1], 0.1);
            }
        }

        // the near field's bounds: 380..1100 across, items come back 50 inside
        for (Actor item : MainActivity.nearParticleLayer.getChildren()) item.setPosition(2000, 700);
        Host.frames(16); // one frame: the one that respawns them
        for (Actor item : MainActivity.nearParticleLayer.getChildren()) {
            // Bounds of 380..1100 with a 50 inset give 430..1050, the same range nextIntInRange is
            // checked against below.
            assertTrue(item.getX() + " out of bounds", item.getX() >= 430 && item.getX() <= 1050);
        }
    }

    @Test
    public void nextIntInRangeStaysWithinItsBounds() {
        RandomHelper random = RandomHelper.getInstance();
        boolean zero = false, one = false;
        for (int i = 0; i < 1000; i++) {
            int x = random.nextIntInRange(430, 1050);
            assertTrue(x + " out of 430..1050", x >= 430 && x <= 1050);
            int bit = random.nextIntInRange(0, 1);
            zero |= bit == 0;
            one |= bit == 1;
            assertTrue(bit == 0 || bit == 1);
        }
        // Both ends are inclusive: 0..1 must yield both 0 and 1 within 1000 draws.
        assertTrue(zero && one);
    }

    @Test
    public void sparklesRiseFadeAndRespawn() {
        Host.startWallpaper(1080, 1920);
        List<Actor> sparkles = Host.sparkles();
        // Host.sparkles finds them by their prop region, index 13; five are expected.
        assertEquals(5, sparkles.size());

        Actor respawned = null;
        // Up to ten seconds in 100 ms steps, until a sparkle's alpha passes 0.6 as the sign that
        // it has just respawned at 0.7; if none does, respawned stays null and the next line
        // throws.
        for (int i = 0; i < 100 && respawned == null; i++) {
            Host.frames(100);
            for (Actor sparkle : sparkles) if (sparkle.getColor().a > 0.6f) respawned = sparkle;
        }
        assertEquals(0.7f, respawned.getColor().a, 0.01);
        float y = respawned.getY(), alpha = respawned.getColor().a, scale = respawned.getScaleX();
        Host.frames(1000);
        // A second later the same sparkle is higher, fainter and larger.
        assertTrue(respawned.getY() > y);
        assertTrue(respawned.getColor().a < alpha);
        assertTrue(respawned.getScaleX() > scale);
    }

    @Test
    public void logDebugLogsOnlyInDebug() {
        RandomHelper.getInstance().logDebug("quiet");
        // With debug off nothing is logged under the WALLPAPER tag; with it on, the logDebug call
        // in buildScene during the start leaves an entry.
        assertTrue(ShadowLog.getLogsForTag("WALLPAPER").isEmpty());

        MainActivity.debug = true;
        Host.startWallpaper(1080, 1920);
        assertFalse(ShadowLog.getLogsForTag("WALLPAPER").isEmpty());
    }

    @Test
    public void levelLoaderReadsARecordOverTwoLinesAndSkipsLinesWithoutEquals() {
        LevelLoader loader = new LevelLoader();
        loader.load(RuntimeEnvironment.getApplication(), "overlay.txt");

        // overlay.txt yields a single record, whose four fields loadRegions uses as x, y, width
        // and height: a region at 0,0 of 2080 by 1040.
        assertEquals(1, loader.size());
        LevelLoader.Record record = loader.getRecord(0);
        assertEquals(0, record.first);
        assertEquals(0, record.second);
        assertEquals(2080, record.third);
        assertEquals(1040, record.fourth);
    }

    /**
     * Compares the layer's own position, not its stage position, within 0.01.
     */
    private static void assertOffset(Actor layer, float x, float y) {
        assertEquals(x, layer.getX(), 0.01);
        assertEquals(y, layer.getY(), 0.01);
    }
}
