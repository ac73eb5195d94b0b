/*
 * Plays one video full screen from a URL passed as an intent extra, with a close button on top.
 * onCreate creates the player, loads the URL if there is one, attaches the player to the layout's
 * player view, then prepares and starts it. The lifecycle callbacks then pause, resume and release
 * that single player instance.
 */
package com.talvator.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.talvator.R
import com.talvator.utils.extentions.transitionActivityFinish

class VideoPlayerActivity : AppCompatActivity() {
    companion object {
        private val TAG = "VideoPlayerActivity"

        private const val URL = "url"

        /**
         * The address to play is stored as an extra and read back through mediaUrl.
         */
        fun start(
            context: Context,
            url: String
        ) {
            val starter = Intent(context, VideoPlayerActivity::class.java)
            starter.putExtra(URL, url)
            context.startActivity(starter)
        }
    }

    /**
     * Null when the activity was started without the extra, in which case onCreate sets no media
     * item.
     */
    private val mediaUrl: String? by lazy {
        intent.getStringExtra(URL)
    }

    /**
     * Built on first access in onCreate and reused by onStart, onStop and onDestroy, so they all
     * act on the same player.
     */
    private val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(this).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        val mediaItem: MediaItem? = mediaUrl?.let { MediaItem.fromUri(it) }
        if (mediaItem != null) {
            player.setMediaItem(mediaItem)
        }
        findViewById<PlayerView>(R.id.videoView).player = player
        player.prepare()
        player.play()
        // Raised above the player view so it is drawn on top and receives taps.
        findViewById<LinearLayout>(R.id.ll_close).bringToFront()
        findViewById<LinearLayout>(R.id.ll_close).setOnClickListener {
            onBackPressed()
            transitionActivityFinish()
        }
    }

    // Paused while the screen is hidden and played again when it shows; released at destroy.
    override fun onStart() {
        super.onStart()
        player.play()
    }

    override fun onStop() {
        super.onStop()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
