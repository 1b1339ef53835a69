package com.badlogic.gdx.math;

/** Stand-in for a class of the 2D engine's maths (shrunk name com.badlogic.gdx.math.k), which the code only constructs. */
public class k {
}
