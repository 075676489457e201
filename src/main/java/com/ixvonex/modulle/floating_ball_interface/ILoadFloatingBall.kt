/*
 * Contract for floating ball loaders found through ServiceLoader: each supplies a layout, fills a
 * ball view from an entity, follows host resume and destroy, and answers mateJumpType for a given
 * jump type.
 */
package com.ixvonex.modulle.floating_ball_interface

import android.view.View
import android.widget.FrameLayout
import com.ixvonex.modularization.IKeepAutoService
import app.floatball.FloatingBallEntity
import app.floatingball2.BallEntryType
import app.floatingball2.FloatingBallCallback
import app.service.checkApply
import java.util.ServiceLoader

interface ILoadFloatingBall: IKeepAutoService {

    suspend fun loadFloatingBall(floatingBallView: View, entity: FloatingBallEntity, listener: FloatingBallCallback)

    fun onResumed(hostView: FrameLayout)

    fun onDestroyed(hostView: FrameLayout)

    fun getFloatingBallLayout(): Int

    fun mateJumpType(jumpType: BallEntryType): Boolean

    companion object{

        /**
         * Loaded once, on first access to the companion; each found instance passes through
         * checkApply before it is kept.
         */
        val loaders: List<ILoadFloatingBall> = ServiceLoader.load(ILoadFloatingBall::class.java).toList().map { it.checkApply() }
    }

}
