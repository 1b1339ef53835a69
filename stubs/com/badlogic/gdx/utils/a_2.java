package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the 2D engine's growable list (shrunk name com.badlogic.gdx.utils.a_2): add, b(i) gets, c_3 is the size. */
public class a_2<T> {
    private final List<T> items = new ArrayList<>();
    public int c_3;

    public void add(T item) {
        items.add(item);
        c_3 = items.size();
    }

    public T b(int index) {
        return items.get(index);
    }
}
