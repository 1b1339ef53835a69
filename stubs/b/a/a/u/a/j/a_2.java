package b.a.a.u.a.j;

import b.a.a.u.a.a;
import com.badlogic.gdx.math.c;

/**
 * Stand-in for the 2D engine's action factory (shrunk name b.a.a.u.a.j.a_2): wait, repeat,
 * sequence, fade, move by, turn to and scale to. Timed actions follow their easing curve and end
 * exactly on their target.
 */
public class a_2 {

    /** An action that lasts duration seconds; begin takes the start values, update goes to a fraction. */
    private static class Timed extends a {
        private final float duration;
        private final c curve;
        private float time;
        private boolean began;

        Timed(float duration, c curve) {
            this.duration = duration;
            this.curve = curve;
        }

        @Override
        public boolean act(float delta) {
            if (!began) {
                began = true;
                begin();
            }
            time += delta;
            boolean done = time >= duration;
            float fraction = done ? 1 : time / duration;
            update(curve == null ? fraction : curve.a(fraction));
            return done;
        }

        @Override
        public void restart() {
            began = false;
            time = 0;
        }

        void begin() {
        }

        void update(float fraction) {
        }
    }

    /** Waits. */
    public static a a(float duration) {
        return new Timed(duration, null);
    }

    /** Runs action count times, forever when count is -1. */
    public static a a(int count, a action) {
        return new a() {
            private int runs;

            @Override
            public boolean act(float delta) {
                if (!action.act(delta)) return false;
                if (++runs == count) return true;
                action.restart();
                return false;
            }

            @Override
            public void restart() {
                runs = 0;
                action.restart();
            }

            @Override
            public void setActor(b.a.a.u.a.b_2 actor) {
                action.setActor(actor);
            }
        };
    }

    /** Runs the actions one after another. */
    public static a a(a... actions) {
        return new a() {
            private int index;

            @Override
            public boolean act(float delta) {
                if (index < actions.length && actions[index].act(delta)) index++;
                return index >= actions.length;
            }

            @Override
            public void restart() {
                index = 0;
                for (a action : actions) action.restart();
            }

            @Override
            public void setActor(b.a.a.u.a.b_2 actor) {
                for (a action : actions) action.setActor(actor);
            }
        };
    }

    /** Fades the colour's alpha to alpha. */
    public static a a(float alpha, float duration) {
        return new Timed(duration, null) {
            private float start;

            @Override
            void begin() {
                start = actor.color.d;
            }

            @Override
            void update(float fraction) {
                actor.color.d = start + (alpha - start) * fraction;
            }
        };
    }

    /** Moves by (dx, dy), adding to any other motion of the actor. */
    public static a a(float dx, float dy, float duration, c curve) {
        return new Timed(duration, curve) {
            private float done;

            @Override
            void begin() {
                done = 0;
            }

            @Override
            void update(float fraction) {
                actor.c(actor.x + dx * (fraction - done), actor.y + dy * (fraction - done));
                done = fraction;
            }
        };
    }

    /** Turns to degrees. */
    public static a b(float degrees, float duration) {
        return b(degrees, duration, null);
    }

    public static a b(float degrees, float duration, c curve) {
        return new Timed(duration, curve) {
            private float start;

            @Override
            void begin() {
                start = actor.rotation;
            }

            @Override
            void update(float fraction) {
                actor.rotation = start + (degrees - start) * fraction;
            }
        };
    }

    /** Scales to (scaleX, scaleY). */
    public static a b(float scaleX, float scaleY, float duration, c curve) {
        return new Timed(duration, curve) {
            private float startX, startY;

            @Override
            void begin() {
                startX = actor.scaleX;
                startY = actor.scaleY;
            }

            @Override
            void update(float fraction) {
                actor.scaleX = startX + (scaleX - startX) * fraction;
                actor.scaleY = startY + (scaleY - startY) * fraction;
            }
        };
    }
}
