package webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/**
 * The web view of the games sheet: the games pages run scripts and reach the app through the
 * JS bridge, so JavaScript and DOM storage are on.
 */
@SuppressLint("SetJavaScriptEnabled")
open class GamesWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
