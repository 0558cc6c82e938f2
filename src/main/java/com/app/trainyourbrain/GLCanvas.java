package com.app.trainyourbrain;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class GLCanvas extends GLSurfaceView {
	public GLRenderer Rend;
	
	public GLCanvas(Context context, int Lev, int Diff) {
	    super(context);
	    Rend = new GLRenderer(context, Lev, Diff);
	    // Requests a configuration with a depth buffer.
	    setEGLConfigChooser(true);
	    setRenderer(Rend);
	    setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	}

	public void Pause() {
		Rend.SetPause();
	}

	public void Resume() {
		Rend.UnSetPause();
	}
	
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
	    if (event.getAction() == MotionEvent.ACTION_UP) {
			// Only the finger lift counts as a touch. Its coordinates are copied now, because the
			// event is recycled once this returns; the render thread gets the copies.
			final float x = event.getX(), y = event.getY();
			queueEvent(new Runnable(){
				@Override
				public void run() {
					Rend.WoodTouched(x, y);
				}});
	    }
	    return true;
	}
}
