/*
 * Plays video on a SurfaceView. The constructor inflates the layout, finds the SurfaceView and
 * registers surfaceCallback on its holder. The callback then passes a created surface to v0, new
 * dimensions to c0, and destruction to B.
 */
package com.huawei.openalliance.ab.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.huawei.hms.ads.fj_2;
import com.huawei.hms.ads.splash.R;

public class SurfaceVideoView extends BaseGlVideoView {

	public final int instanceId = hashCode();

	public SurfaceVideoView(Context context) {
		super(context);
		// surfaceCallback is already non-null here, because field initializers run after super
		// returns and before this line.
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.hiad_surfaceview_video,this);
		SurfaceView videoSurface = findViewById(R.id.hiad_id_video_surface_view);
		SurfaceHolder surfaceHolder = videoSurface.getHolder();
		surfaceHolder.addCallback(surfaceCallback);
	}

	public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceCreated(SurfaceHolder surfaceHolder) {
			fj_2.V(getLogTag(), "surfaceCreated");
			v0(surfaceHolder.getSurface());

		}

		@Override
		public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1,
				int i2) {
			c0(i1, i2);
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
			B();
		}
	};

	@Override
	public String getLogTag() {
		return "SurfaceVideoView" + instanceId;
	}

}
