package b.a.a.h;

/**
 * Stand-in for the 2D engine's graphics clock (shrunk name b.a.a.h.b): how many seconds the last
 * frame took, set by the frame loop.
 */
public class b {
    private static float deltaTime;

    public static float e() {
        return deltaTime;
    }

    public static void setDeltaTime(float seconds) {
        deltaTime = seconds;
    }
}
