package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the 2D engine's texture region (shrunk name com.badlogic.gdx.graphics.g2d.k): a rectangle of an image. */
public class k {
    public final int x, y, width, height;

    public k(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
