/*
 * Wraps one lazily created java.util.Random, shared through getInstance(), with range helpers, an
 * easing step and debug logging.
 */
package com.brimero.sleepyfox;

import android.util.Log;

import java.util.Random;

public class RandomHelper {

    private static RandomHelper instance;

    private Random random;

    private RandomHelper(){
        // Creates the GameSession singleton, if it does not yet exist, before the generator.
        GameSession.getInstance();
        random = new Random();
    }

    public static synchronized RandomHelper getInstance() {
        if (null == instance) {
            instance = new RandomHelper();
        }
        return instance;
    }

    public float nextFloat(){
        return random.nextFloat();
    }

    public float nextFloatInRange(float min, float max){
        // max itself is never returned, since nextFloat() is below 1.
        return min + (max-min)*random.nextFloat();
    }

    public float moveTowards(float current, float target, float step){
        float res = current;
        // Closes the fraction step of the gap: current 10, target 20 and step 0.1 give 11, and
        // equal values return current.
        if (current > target) res = current - (current - target)*step;
        if (current < target) res = current + (target - current)*step;

        return res;
    }

    /**
     * Returns min to max, both included. max must be at least min, or Random.nextInt throws
     * IllegalArgumentException. (0, 1) yields 0 or 1.
     */
    public int nextIntInRange(int min, int max){
        return random.nextInt(max-min+1)+min;
    }

    public void logDebug (String message){
        // Logs under the tag WALLPAPER only when MainActivity.debug is true.
        if (MainActivity.debug){
            Log.d("WALLPAPER", message);
        }
    }

}
