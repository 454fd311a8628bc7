/*
 * Shows a video screen drawn edge to edge behind a transparent status bar. It pads its title bar
 * by the status bar height, reads the "codeId" extra, builds a config from it and starts loading
 * with a callback bound to this activity.
 */
package com.teltalor.sdk.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.video.LoadVideo
import com.teltalor.sdk.loadAd.video.config.VideoConfig
import unnamed.VideoActivityLoadCallback

class VideoActivity : AppCompatActivity() {

    @SuppressLint("DiscouragedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content now extends under the status bar, which is why the title bar gets a top padding
        // below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT

        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // False selects light status bar icons, for a dark background.
        insetsController.isAppearanceLightStatusBars = false

        setContentView(R.layout.activity_tosin_video)

        val backButton = findViewById<FrameLayout>(R.id.btn_back)
        val titlebar = findViewById<FrameLayout>(R.id.titlebar)
        // Looks up the platform dimension by name; a result of 0 means not found, so the padding
        // falls back to 0.
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarSize = if (statusBarId > 0) {
            resources.getDimensionPixelSize(statusBarId)
        } else {
            0
        }
        titlebar.setPadding(0, statusBarSize, 0, 0)

        backButton.setOnClickListener { onBackButtonClick() }

        // 获取传递的参数
        val codeId = intent.getStringExtra("codeId") ?: ""
        // 初始化配置
        val config = VideoConfig.Builder()
            .codeId(codeId)
            .build()
        // 加载视频
        LoadVideo(this, config).loadVideo(VideoActivityLoadCallback(this))
    }

    /**
     * The back button just closes this activity.
     */
    private fun onBackButtonClick() {
        finish()
    }
}
