package com.brimero.sleepyfox;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import backend.GdxBackend;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.GLOnlyTextureData;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * The live wallpaper's service. It holds the scene that GameScene builds and moves: the layers,
 * the image regions and the tilt input. Each engine registers the accelerometer and runs the
 * frame loop while it is visible.
 */
public class MainActivity extends WallpaperService {
    /** Time between frames, about 60 a second. */
    private static final long FRAME_MILLIS = 16;

    /** Every layer is a child of root, in drawing order. Null until the first engine builds the scene. */
    static Group root;
    public static Group backdropLayer, firstPropsLayer, nearParticleLayer, boatLayer, farParticleLayer,
            overlayLayer, signsLayer, upperPropsLayer, topParticleLayer, swingLayer, spinnerLayer,
            slideLayer, ropeLayer, sideBannerLayer;
    public static List<TextureRegion> sceneRegions, propRegions, overlayRegions;
    /** The last accelerometer reading's x and y. */
    public static float tiltInputX, tiltInputY;
    /** The surface is wider than tall. */
    public static boolean narrowScroll;
    public static int screenHeight;
    public static boolean debug = false;

    @Override
    public Engine onCreateEngine() {
        return new SceneEngine();
    }

    /** Builds the scene once per process; the picker's preview engine reuses it. */
    static synchronized void buildScene(Context context) {
        if (root != null) return;
        RandomHelper.getInstance().logDebug("building the scene");
        GdxBackend.install();
        GameSettings.getInstance().load(context.getSharedPreferences(
                context.getString(R.string.pref_file), Context.MODE_PRIVATE));
        sceneRegions = loadRegions(context, "scene.txt");
        propRegions = loadRegions(context, "props.txt");
        overlayRegions = loadRegions(context, "overlay.txt");

        Group scene = new Group();
        scene.addActor(backdropLayer = new Group());
        scene.addActor(firstPropsLayer = new Group());
        scene.addActor(nearParticleLayer = new Group());
        scene.addActor(boatLayer = new Group());
        scene.addActor(farParticleLayer = new Group());
        scene.addActor(overlayLayer = new Group());
        scene.addActor(signsLayer = new Group());
        scene.addActor(upperPropsLayer = new Group());
        scene.addActor(topParticleLayer = new Group());
        scene.addActor(swingLayer = new Group());
        scene.addActor(spinnerLayer = new Group());
        scene.addActor(slideLayer = new Group());
        scene.addActor(ropeLayer = new Group());
        scene.addActor(sideBannerLayer = new Group());
        GameScene.getInstance().init();
        root = scene;
    }

    /** The regions that the file's records mark out, in a texture as large as they need: the images are not shipped. */
    private static List<TextureRegion> loadRegions(Context context, String file) {
        LevelLoader loader = new LevelLoader();
        loader.load(context, file);
        int width = 1, height = 1;
        for (int i = 0; i < loader.size(); i++) {
            LevelLoader.Record r = loader.getRecord(i);
            width = Math.max(width, r.first + r.third);
            height = Math.max(height, r.second + r.fourth);
        }
        Texture texture = new Texture(new GLOnlyTextureData(width, height, 0, GL20.GL_RGBA, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE));
        List<TextureRegion> regions = new ArrayList<>();
        for (int i = 0; i < loader.size(); i++) {
            LevelLoader.Record r = loader.getRecord(i);
            regions.add(new TextureRegion(texture, r.first, r.second, r.third, r.fourth));
        }
        return regions;
    }

    class SceneEngine extends Engine implements SensorEventListener, Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private SensorManager sensors;
        private long lastFrame;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
            buildScene(MainActivity.this);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            screenHeight = height;
            narrowScroll = width > height;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(this);
            sensors.unregisterListener(this);
            if (visible) {
                sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_GAME);
                lastFrame = SystemClock.uptimeMillis();
                handler.post(this);
            }
        }

        @Override
        public void onDestroy() {
            onVisibilityChanged(false);
            super.onDestroy();
        }

        /** One frame: the scene's update, then every actor acts for the time since the last frame. */
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            GdxBackend.setDeltaTime(delta);
            GameScene.getInstance().update();
            root.setScale(GameSettings.getInstance().screenRatio);
            root.act(delta);
            handler.postDelayed(this, FRAME_MILLIS);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            tiltInputX = event.values[0];
            tiltInputY = event.values[1];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
