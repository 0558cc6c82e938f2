package glstub;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device's GL surface, its render thread and the GPU, none of which Robolectric
 * has. setRenderer keeps the renderer and starts no thread; Frame() draws one frame as
 * GLSurfaceView's thread would, on GL, a GL10 that draws nothing and only hands out texture names.
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {
	private static int LastTexture;

	public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[]{GL10.class}, (proxy, method, args) -> {
				if (method.getName().equals("glGenTextures")) {
					int[] Names = (int[]) args[1];
					for (int i = 0; i < (int) args[0]; i++) Names[(int) args[2] + i] = ++LastTexture;
				}
				return null;
			});

	@RealObject private GLSurfaceView View;
	private GLSurfaceView.Renderer Renderer;
	private final List<Runnable> Events = new ArrayList<>();
	private boolean Created;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		Renderer = renderer;
	}

	@Implementation
	protected void setRenderMode(int renderMode) {
	}

	@Implementation
	protected void queueEvent(Runnable r) {
		Events.add(r);
	}

	/**
	 * The first time creates the surface at the view's size; then runs the queued events, draws,
	 * and lets one 60 Hz frame's time pass on Robolectric's clock.
	 */
	public void Frame() {
		if (!Created) {
			Created = true;
			Renderer.onSurfaceCreated(GL, null);
			Renderer.onSurfaceChanged(GL, View.getWidth(), View.getHeight());
		}
		while (!Events.isEmpty()) Events.remove(0).run();
		Renderer.onDrawFrame(GL);
		SystemClock.sleep(16);
	}
}
