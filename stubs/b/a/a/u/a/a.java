package b.a.a.u.a;

/**
 * Stand-in for the 2D engine's action (shrunk name b.a.a.u.a.a): something an actor runs each
 * frame until it is done. Made by the factory methods of {@link b.a.a.u.a.j.a_2}.
 */
public abstract class a {
    protected b_2 actor;

    /** Runs delta seconds of the action; true once it is done. */
    public abstract boolean act(float delta);

    /** Makes the action ready to run again from its start. */
    public void restart() {
    }

    public void setActor(b_2 actor) {
        this.actor = actor;
    }
}
