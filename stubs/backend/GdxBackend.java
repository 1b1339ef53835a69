package backend;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

/**
 * Stand-in for libGDX's Android backend, which renders with OpenGL: it sets Gdx.graphics, whose
 * getDeltaTime() tells the seconds that the frame loop gives, and Gdx.gl, which draws nothing, so
 * textures can be made without a GPU. Every other call answers false, zero or null.
 */
public final class GdxBackend {
    private static float deltaTime;

    private GdxBackend() {
    }

    /** Sets Gdx.graphics and Gdx.gl, once per process. */
    public static synchronized void install() {
        if (Gdx.graphics != null) return;
        Gdx.graphics = standIn(Graphics.class);
        Gdx.gl = Gdx.gl20 = standIn(GL20.class);
    }

    public static void setDeltaTime(float seconds) {
        deltaTime = seconds;
    }

    private static <T> T standIn(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("getDeltaTime")) return deltaTime;
            Class<?> result = method.getReturnType();
            return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
        }));
    }
}
