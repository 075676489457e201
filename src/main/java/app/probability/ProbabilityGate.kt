/*
 * Decides hits by comparing a lazily resolved bucket number against a given probability.
 */
package app.probability

import app.debug2.DebugConfig
import app.debug2.debugValueOr
import com.ixvonex.activation_interface.bucket.IBucketComponent

/**
 * 通用 概率网关
 */
class ProbabilityGate {
  private val threshold = lazy {
    IBucketComponent.getCurrentBucketId().debugValueOr(DebugConfig.intSetting).toInt()
  }

  fun getThreshold(): Int {
    return threshold.value
  }

  /**
   * A threshold of 30 hits for probability 50 but not for 30.
   */
  fun isHit(
      probability: Int
  ): Boolean = getThreshold() < probability

}
