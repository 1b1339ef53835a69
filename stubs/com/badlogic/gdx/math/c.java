package com.badlogic.gdx.math;

/**
 * Stand-in for the 2D engine's easing curves (shrunk name com.badlogic.gdx.math.c): each maps the
 * fraction of an action's time, 0 to 1, to the fraction of its change.
 */
public abstract class c {
    /** Smooth start and end. */
    public static final c a = new c() {
        @Override
        public float a(float t) {
            return t * t * (3 - 2 * t);
        }
    };

    /** Sine-shaped start and end. */
    public static final c c = new c() {
        @Override
        public float a(float t) {
            return (1 - (float) Math.cos(Math.PI * t)) / 2;
        }
    };

    public abstract float a(float t);
}
