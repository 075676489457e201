/*
 * Wraps the system AudioManager to read a volume ratio through AudioVolumeUtil, and keeps a
 * listener together with a registration flag that unregister resets. The application context
 * supplies the audio service, while the given context is the one used for unregistering.
 */
package ads.core;

import android.content.Context;
import android.media.AudioManager;

public class VolumeChangeObserver {
   public AudioManager audioManager;
   public Context context;
   public boolean registered = false;
   public VolumeListener listener;

   public VolumeChangeObserver(Context context) {
      this.context = context;
      this.audioManager = (AudioManager)context.getApplicationContext().getSystemService("audio");
   }

   /**
    * Returns 0.0 when the audio service lookup gave no AudioManager; otherwise the flag is passed
    * straight to AudioVolumeUtil.getVolumeRatio.
    */
   public float getVolume(boolean flag) {
      return this.audioManager != null ? AudioVolumeUtil.getVolumeRatio(this.audioManager, flag) : 0.0F;
   }

   public void setListener(VolumeListener volumeListener) {
      this.listener = volumeListener;
   }

   public void unregister() {
      // Does nothing unless registered is true.
      if (this.registered) {
         try {
            this.context.unregisterReceiver(null);
         } catch (Exception e) {
            Logger.error("VolumeChangeObserver", "unregisterReceiver, " + e.getClass().getSimpleName());
         }

         // The listener and flag are cleared even when unregistering throws, so a second call
         // returns at once.
         this.listener = null;
         this.registered = false;
      }
   }

   public interface VolumeListener {
   }
}
