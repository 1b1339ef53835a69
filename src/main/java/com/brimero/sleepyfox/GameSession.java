/*
 * Lazily creates one shared GameSession on the first getInstance() call; counter and enabled are
 * class-level statics.
 */
package com.brimero.sleepyfox;

public class GameSession {
    private static GameSession instance;

    static int counter = 0;
    static boolean enabled = false;

    private GameSession(){};


    public static synchronized GameSession getInstance() {
        if (null == instance) {
            instance = new GameSession();
        }
        return instance;
    }


}
