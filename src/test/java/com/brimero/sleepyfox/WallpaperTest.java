package com.brimero.sleepyfox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import b.a.a.u.a.b_2;
import b.a.a.u.a.e;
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
        Host.newProcess();
    }

    @Test
    public void startBuildsTheSceneOnceWithTheSavedSettings() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.pref_file), Context.MODE_PRIVATE).edit()
                .putInt("mHortSensitivity", 7).putBoolean("mInvertAxis", true).commit();

        Host.startWallpaper(1080, 1920);

        assertEquals(14, MainActivity.root.children.size());
        assertSame(MainActivity.backdropLayer, MainActivity.root.children.get(0));
        assertSame(MainActivity.sideBannerLayer, MainActivity.root.children.get(13));
        SpriteActor backdrop = (SpriteActor) MainActivity.backdropLayer.children.get(0);
        assertEquals(-300, backdrop.w(), 0);
        assertEquals(-300, backdrop.x(), 0);
        assertEquals(2080, backdrop.v(), 0);
        // made without a size, it takes its region's
        SpriteActor bush = (SpriteActor) MainActivity.upperPropsLayer.children.get(0);
        assertEquals(bush.region.width, bush.v(), 0);
        assertEquals(bush.region.height, bush.l(), 0);
        assertEquals(15, MainActivity.nearParticleLayer.children.size());
        assertEquals(7, settings().horizontalSensitivity);
        assertTrue(settings().invertAxis);

        e scene = MainActivity.root;
        Host.startWallpaper(1080, 1920); // the picker's preview
        assertSame(scene, MainActivity.root);
        assertEquals(15, MainActivity.nearParticleLayer.children.size());
    }

    @Test
    public void tiltMovesEachLayerByItsFactor() {
        Host.startWallpaper(1080, 1920);
        b_2 tree = MainActivity.firstPropsLayer.children.get(0);
        Host.tilt(3, -2);
        Host.frames(3000);

        assertEquals(3, MainActivity.tiltInputX, 0);
        // sensitivities 4 and 2
        assertOffset(MainActivity.backdropLayer, 3 * 15 * 4, -2 * 15 * 2);
        assertOffset(MainActivity.firstPropsLayer, 10 * 3 * 4, 4 * -2 * 2);
        assertOffset(MainActivity.spinnerLayer, 7 * 3 * 4, -4 * -2 * 2);
        assertOffset(MainActivity.sideBannerLayer, -10 * 3 * 4, -4 * -2 * 2);
        assertEquals(1018 + 10 * 3 * 4, tree.stageX(0), 0.01);
    }

    @Test
    public void invertAxisSwapsTheInputsAndInvertAxisDirectionFlipsThem() {
        Host.startWallpaper(1080, 1920);
        settings().invertAxis = true;
        settings().invertAxisDirection = true;
        Host.tilt(3, -2);
        Host.frames(3000);

        assertOffset(MainActivity.backdropLayer, -(-2 * 15 * 4), -(3 * 15 * 2));
    }

    @Test
    public void theBackdropStopsAtItsBordersNarrowerOnAWideSurface() {
        WallpaperService.Engine engine = Host.startWallpaper(1080, 1920);
        settings().horizontalSensitivity = 10;
        settings().verticalSensitivity = 10;
        Host.tilt(10, -10);
        Host.frames(3000);
        assertOffset(MainActivity.backdropLayer, 680, -300);
        assertOffset(MainActivity.sideBannerLayer, -10 * 10 * 10, -4 * -10 * 10);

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
        Host.frames(100);
        engine.onVisibilityChanged(false);
        List<float[]> before = Host.positions(MainActivity.nearParticleLayer);
        Host.tilt(3, -2);
        Host.frames(1000);

        assertTrue(shadowOf(Host.sensors()).getListeners().isEmpty());
        assertEquals(0, MainActivity.tiltInputX, 0);
        assertEquals(before.get(0)[1], Host.positions(MainActivity.nearParticleLayer).get(0)[1], 0);
    }

    @Test
    public void propsSwayAndGlowsFade() {
        Host.startWallpaper(1080, 1920);
        b_2 tree = MainActivity.firstPropsLayer.children.get(0);
        b_2 swing = MainActivity.swingLayer.children.get(0);
        // the swing fades to 0.15 over the first second, then waits 3; the cup breathes
        Host.frames(2000);
        assertEquals(0.15f, swing.color.d, 0.001);
        assertNotEquals(1, MainActivity.boatLayer.children.get(1).scaleY, 0.001);
        boolean turned = false;
        for (int i = 0; i < 20; i++) {
            Host.frames(250);
            assertTrue(tree.rotation >= -2 && tree.rotation <= 2);
            turned |= tree.rotation != 0;
        }
        assertTrue(turned);
        for (b_2 sign : MainActivity.signsLayer.children.subList(0, 2)) {
            assertEquals(sign.v(), sign.originX, 0); // each of the two signs turns about its own right edge
        }
    }

    @Test
    public void everyParticleOfTheThreeFieldsMovesAndComesBackInsideItsBounds() {
        Host.startWallpaper(1080, 1920);
        for (e field : new e[] {MainActivity.nearParticleLayer, MainActivity.farParticleLayer, MainActivity.topParticleLayer}) {
            List<float[]> before = Host.positions(field);
            Host.frames(500);
            List<float[]> after = Host.positions(field);
            for (int i = 0; i < before.size(); i++) {
                assertNotEquals("item " + i, before.get(i)[1], after.get(i)[1], 0.1);
            }
        }

        // the near field's bounds: 380..1100 across, items come back 50 inside
        for (b_2 item : MainActivity.nearParticleLayer.children) item.c(2000, 700);
        Host.frames(16); // one frame: the one that respawns them
        for (b_2 item : MainActivity.nearParticleLayer.children) {
            assertTrue(item.w() + " out of bounds", item.w() >= 430 && item.w() <= 1050);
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
        assertTrue(zero && one);
    }

    @Test
    public void sparklesRiseFadeAndRespawn() {
        Host.startWallpaper(1080, 1920);
        List<b_2> sparkles = Host.sparkles();
        assertEquals(5, sparkles.size());

        b_2 respawned = null;
        for (int i = 0; i < 100 && respawned == null; i++) {
            Host.frames(100);
            for (b_2 sparkle : sparkles) if (sparkle.color.d > 0.6f) respawned = sparkle;
        }
        assertEquals(0.7f, respawned.color.d, 0.01);
        float y = respawned.x(), alpha = respawned.color.d, scale = respawned.r();
        Host.frames(1000);
        assertTrue(respawned.x() > y);
        assertTrue(respawned.color.d < alpha);
        assertTrue(respawned.r() > scale);
    }

    @Test
    public void logDebugLogsOnlyInDebug() {
        RandomHelper.getInstance().logDebug("quiet");
        assertTrue(ShadowLog.getLogsForTag("WALLPAPER").isEmpty());

        MainActivity.debug = true;
        Host.startWallpaper(1080, 1920);
        assertFalse(ShadowLog.getLogsForTag("WALLPAPER").isEmpty());
    }

    @Test
    public void levelLoaderReadsARecordOverTwoLinesAndSkipsLinesWithoutEquals() {
        LevelLoader loader = new LevelLoader();
        loader.load(RuntimeEnvironment.getApplication(), "overlay.txt");

        assertEquals(1, loader.size());
        LevelLoader.Record record = loader.getRecord(0);
        assertEquals(0, record.first);
        assertEquals(0, record.second);
        assertEquals(2080, record.third);
        assertEquals(1040, record.fourth);
    }

    private static void assertOffset(b_2 layer, float x, float y) {
        assertEquals(x, layer.w(), 0.01);
        assertEquals(y, layer.x(), 0.01);
    }
}
