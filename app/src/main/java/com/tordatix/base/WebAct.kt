package com.tordatix.base

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rainy.base.R
import com.tordatix.databinding.view.gone
import com.tordatix.ui.view.ActionBar
import com.tordatix.ui.view.ActionBarAdapter

/**
 * 网页: shows the extras startWebAct puts (url, title, titleColor, backRes, hasTitle)
 */
class WebAct : BaseAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_web)
        val actionBar = findViewById<ActionBar>(R.id.web_bar)
        with(ActionBarAdapter) {
            // A missing title shows an empty one.
            actionBar.setTitle(intent.getStringExtra("title") ?: "")
            actionBar.setTitleColor(intent.getIntExtra("titleColor", Color.BLACK))
            // backRes is put as a nullable Int: absent or null keeps the bar's own icon
            (intent.extras?.get("backRes") as? Int)?.let { actionBar.setIcon(it) }
            actionBar.setBack { finish() }
        }
        // hasTitle defaults to true, so the bar is hidden only when the extra is explicitly false.
        actionBar.gone(!intent.getBooleanExtra("hasTitle", true))

        findViewById<WebView>(R.id.web_view).apply {
            // A plain WebViewClient keeps clicked links loading inside this WebView rather than in
            // another app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
