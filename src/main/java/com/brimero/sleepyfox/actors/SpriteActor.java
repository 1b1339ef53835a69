package com.brimero.sleepyfox.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that shows one region of the scene's images, at the size given or, without one, at the
 * region's own size.
 */
public class SpriteActor extends Actor {
    public final TextureRegion region;

    public SpriteActor(float x, float y, float width, float height, TextureRegion region) {
        this.region = region;
        setBounds(x, y, width, height);
    }

    public SpriteActor(float x, float y, TextureRegion region) {
        this(x, y, region.getRegionWidth(), region.getRegionHeight(), region);
    }

    /** Centres the origin, so the actor turns and scales about its middle. */
    public void setup() {
        setOrigin(getWidth() / 2, getHeight() / 2);
    }
}
