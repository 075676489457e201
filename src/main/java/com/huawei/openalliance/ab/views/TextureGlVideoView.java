/*
 * Plays video on a TextureView that Code stores in Q, with this object as its texture listener.
 * Each available texture is wrapped in a new Surface held in z0 and passed to v0, and size changes
 * go to c0. The Surface and texture are released when the texture is destroyed or the view leaves
 * its window.
 */
package com.huawei.openalliance.ab.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.LayoutInflater;
import android.view.Surface;

import com.huawei.hms.ads.fj_2;
import com.huawei.hms.ads.splash.R;

public class TextureGlVideoView extends BaseGlVideoView {

	public final int instanceId = hashCode();

	public boolean surfaceReady = false;

	public SurfaceTexture surfaceTexture;

	public TextureGlVideoView(Context context) {
		super(context);
	}

	@Override
	public void Code(Context context) {
		LayoutInflater.from(context).inflate(R.layout.hiad_view_video,this);
		Q = findViewById(R.id.hiad_id_video_texture_view);
		Q.setSurfaceTextureListener(this);
	}

	@Override
	public String getLogTag() {
		return "TextureGlVideoView" + instanceId;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		fj_2.V(getLogTag(), "onAttachedToWindow");
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		fj_2.V(getLogTag(), "onDetachedFromWindow");
		releaseSurfaces();
	}

	// Frees the current output surface and the texture it was built on.
	private void releaseSurfaces() {
		if (z0 != null) {
			z0.release();
			z0 = null;
		}
		if (surfaceTexture != null) {
			surfaceTexture.release();
			surfaceTexture=null;
		}
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i,
			int i1) {
		surfaceReady = true;
		// Releases the Surface and texture from any earlier callback. Doing this after the
		// assignments below would release the new ones instead.
		releaseSurfaces();
		this.surfaceTexture = surfaceTexture;
		z0 = new Surface(surfaceTexture);
		v0(z0);
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		releaseSurfaces();
		// Returning true tells the TextureView that nothing more will be rendered into this
		// texture.
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i,
			int i1) {
		c0(i, i1);

	}
}
