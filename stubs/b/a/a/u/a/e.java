package b.a.a.u.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 2D engine's group (shrunk name b.a.a.u.a.e): an actor whose children are placed
 * relative to it and act when it acts.
 */
public class e extends b_2 {
    public final List<b_2> children = new ArrayList<>();

    public void b(b_2 child) {
        child.parent = this;
        children.add(child);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (b_2 child : children) child.act(delta);
    }
}
