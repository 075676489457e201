package media.retry

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.playqueue.PlayQueue
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import free.tube.premium.mariodev.tuber.ptoapp.player.VideoPlayerImpl
import listeners.MiniPlayerManager

/**
 * Keeps the binding to [MainPlayer]: starts and binds the service, hands the bound player to the
 * screen that follows it, and answers what is playing for everyone else.
 */
object PlayerHolder {
    /** True between a successful bind and the unbind. */
    @JvmField
    var isBound = false

    /** Set while the app is in the background, so the detail page restores or switches playback. */
    @JvmField
    var inBackground = false

    /** Set when the player paused because the page was hidden; counts as still playing later. */
    @JvmField
    var pausedInBackground = false

    private var listener: MiniPlayerManager? = null
    private var playerService: MainPlayer? = null
    private var player: VideoPlayerImpl? = null
    private var playAfterConnect = false
    private val connection = Connection()

    private class Connection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as? MainPlayer.PlayerBinder ?: return
            playerService = binder.service
            player = binder.player
            listener?.let { attach(it) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            unbind(null)
        }
    }

    private fun attach(target: MiniPlayerManager) {
        val bound = player ?: return
        target.onServiceConnected(bound, playerService, playAfterConnect)
        bound.setFragmentListener(target)
    }

    /** Binds to the service if it already runs, without starting it. */
    @JvmStatic
    fun init(context: Context) {
        if (!isBound) {
            isBound = context.applicationContext.bindService(
                Intent(context, MainPlayer::class.java), connection, 0
            )
            if (!isBound) context.applicationContext.unbindService(connection)
        }
    }

    /**
     * Starts the service and binds to it; [listener] gets the player once connected (at once when
     * already bound).
     */
    @JvmStatic
    fun startService(context: Context, playAfterConnect: Boolean, listener: MiniPlayerManager?) {
        this.listener = listener
        this.playAfterConnect = playAfterConnect
        if (isBound && player != null) {
            listener?.let { attach(it) }
            return
        }
        val app = context.applicationContext
        val intent = Intent(app, MainPlayer::class.java)
        app.startService(intent)
        if (!isBound) {
            isBound = app.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            if (!isBound) app.unbindService(connection)
        }
    }

    @JvmStatic
    fun stopService(context: Context) {
        val app = context.applicationContext
        unbind(app)
        app.stopService(Intent(app, MainPlayer::class.java))
    }

    private fun unbind(context: Context?) {
        if (isBound) {
            context?.unbindService(connection)
            isBound = false
        }
        player?.removeListeners()
        player = null
        playerService = null
    }

    /** Drops [listener] only if it is the one held, so a stale screen can't clear a newer one. */
    @JvmStatic
    fun removeListener(listener: MiniPlayerManager) {
        if (this.listener === listener) this.listener = null
        player?.clearPlayerListener(listener)
    }

    @JvmStatic
    fun getPlayer(): VideoPlayerImpl? = player

    @JvmStatic
    fun getPlayerType(): MainPlayer.PlayerType? = player?.playerType

    @JvmStatic
    fun getType(): MainPlayer.PlayerType? = getPlayerType()

    @JvmStatic
    fun playerType(): MainPlayer.PlayerType? = getPlayerType()

    @JvmStatic
    fun currentPlayerType(): MainPlayer.PlayerType? = getPlayerType()

    @JvmStatic
    fun getCurrentQueue(): PlayQueue? = player?.playQueue

    @JvmStatic
    fun currentState(): PlayQueue? = getCurrentQueue()

    @JvmStatic
    fun isPlayerOpen(): Boolean = player != null

    /** A player with something queued: the mini player has an item to show. */
    @JvmStatic
    fun isMiniPlayerActive(): Boolean = getCurrentQueue() != null

    @JvmStatic
    fun isPlaying(): Boolean = player?.isPlaying == true

    /** The page's surface is no longer shown: the player pauses or goes on in the background. */
    @JvmStatic
    fun requestPause(reason: String) {
        player?.pauseOrBackground(reason)
    }
}
