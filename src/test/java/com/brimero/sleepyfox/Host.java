package com.brimero.sleepyfox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.brimero.sleepyfox.actors.SpriteActor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** The phone's part, for the tests and the start example: a new process, the wallpaper's engine, the accelerometer, frames. */
final class Host {

    /** Forgets what an earlier test built, as a new process would. */
    static void newProcess() throws ReflectiveOperationException {
        for (Class<?> singleton : new Class<?>[] {GameScene.class, GameSettings.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        MainActivity.root = null;
        MainActivity.tiltInputX = MainActivity.tiltInputY = 0;
        MainActivity.debug = false;
    }

    static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Creates the service's engine as the phone does, on a surface of the given size, and shows it. */
    static WallpaperService.Engine startWallpaper(int width, int height) {
        if (sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        }
        WallpaperService.Engine engine = Robolectric.setupService(MainActivity.class).onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
        engine.onVisibilityChanged(true);
        return engine;
    }

    static void tilt(float x, float y) {
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, y, 9.8f})
                .build());
    }

    /** The sparkles that SparkleField adds to the boat layer. */
    static List<Actor> sparkles() {
        List<Actor> sparkles = new ArrayList<>();
        for (Actor actor : MainActivity.boatLayer.getChildren()) {
            if (actor instanceof SpriteActor && ((SpriteActor) actor).region == MainActivity.propRegions.get(13)) sparkles.add(actor);
        }
        return sparkles;
    }

    /** Where each item of a particle field is, x and y. */
    static List<float[]> positions(Group field) {
        List<float[]> positions = new ArrayList<>();
        for (Actor item : field.getChildren()) positions.add(new float[] {item.getX(), item.getY()});
        return positions;
    }

    static void frames(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
