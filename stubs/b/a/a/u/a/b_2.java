package b.a.a.u.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 2D engine's actor (shrunk name b.a.a.u.a.b_2): position, size, origin, scale,
 * rotation, colour and the actions it runs each frame. It draws nothing.
 */
public class b_2 {
    public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    public final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b();
    public e parent;
    private final List<a> actions = new ArrayList<>();

    /** Sets the position, in the parent's coordinates. */
    public void c(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float w() {
        return x;
    }

    public float x() {
        return y;
    }

    public float v() {
        return width;
    }

    public float l() {
        return height;
    }

    /** Sets the origin that scale and rotation turn about. */
    public void b(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void c(float originX) {
        this.originX = originX;
    }

    public void e(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public float r() {
        return scaleX;
    }

    public void c(float red, float green, float blue, float alpha) {
        color.a = red;
        color.b = green;
        color.c = blue;
        color.d = alpha;
    }

    public com.badlogic.gdx.graphics.b j() {
        return color;
    }

    /** Adds an action, run each frame by act until it is done. */
    public void a(a action) {
        action.setActor(this);
        actions.add(action);
    }

    /** Moves this actor in front of its parent's other children. */
    public void E() {
        if (parent != null) {
            parent.children.remove(this);
            parent.children.add(this);
        }
    }

    /** One frame of delta seconds: runs the actions, dropping those that are done. */
    public void act(float delta) {
        for (int i = 0; i < actions.size(); ) {
            if (actions.get(i).act(delta)) actions.remove(i);
            else i++;
        }
    }

    /** Where a point of this actor's own coordinates lies on the stage (scale included, rotation left out). */
    public float stageX(float localX) {
        float px = x + originX + (localX - originX) * scaleX;
        return parent == null ? px : parent.stageX(px);
    }

    public float stageY(float localY) {
        float py = y + originY + (localY - originY) * scaleY;
        return parent == null ? py : parent.stageY(py);
    }
}
