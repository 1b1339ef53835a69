package com.brimero.sleepyfox.actors;

import b.a.a.u.a.b_2;
import com.badlogic.gdx.graphics.g2d.k;

/**
 * An actor that shows one region of the scene's images, at the size given or, without one, at the
 * region's own size.
 */
public class SpriteActor extends b_2 {
    public final k region;

    public SpriteActor(float x, float y, float width, float height, k region) {
        this.region = region;
        c(x, y);
        this.width = width;
        this.height = height;
    }

    public SpriteActor(float x, float y, k region) {
        this(x, y, region.width, region.height, region);
    }

    /** Centres the origin, so the actor turns and scales about its middle. */
    public void setup() {
        b(v() / 2, l() / 2);
    }
}
