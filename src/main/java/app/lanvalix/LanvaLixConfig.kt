/*
 * Keeps the guide flag in the music_guide_guide key-value store, with a default computed once from
 * version data when the object initialises.
 */
package app.lanvalix

import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.modulle.bubble_impl.BubbleApp
import app.prefs2.BooleanPreference
import app.prefs2.KeyValueStore

object LanvaLixConfig {

  private val kvStore: KeyValueStore by lazy {
    IKVProvider.get("music_guide_guide")
  }
  
  /**
   * True only when the recorded last version code is below 30300000 and the installed package's
   * versionCode is at least 30300000.
   */
  private val guideEnabled: Boolean = run {
    ISPActivationDataReader.get().lastVersionCode < 30300000 &&
      BubbleApp.app.packageManager.getPackageInfo(
        BubbleApp.app.packageName,
        0
      ).versionCode >= 30300000
  }
  /**
   * Building this delegate reads kvStore, so the lazy store is created at initialisation too.
   */
  var guide: Boolean by BooleanPreference(kvStore, "guide", guideEnabled)
}
