package com.badlogic.gdx.graphics;

/** Stand-in for the 2D engine's colour (shrunk name com.badlogic.gdx.graphics.b): red a, green b, blue c, alpha d. */
public class b {
    public float a = 1, b = 1, c = 1, d = 1;
}
