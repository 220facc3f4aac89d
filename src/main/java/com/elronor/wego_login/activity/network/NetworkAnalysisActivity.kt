/*
 * Network diagnostics screen. On start it launches one ping check and three DNS lookups in the
 * background, each reporting to a NetworkResultConsumer tagged with its own index. A button on the
 * screen opens a further check through NavigationClickListener. Hosts are reduced from full URLs
 * by toHost before lookup.
 */
package com.elronor.wego_login.activity.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.NetworkAnalysisBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.calvenor.android.R
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.login.ILoginMvpView
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_frame.fragment.frame.NavigationClickListener
import com.elronor.wego_framework.im.constants.SocketAddress
import mvp.BindPresenter

@BindPresenter(LoginPresenter::class)
@Route(path = "/login/activity/network/analysis")
class NetworkAnalysisActivity : Hilt_NetworkAnalysisActivity<ILoginMvpView, LoginPresenter>(),
    ILoginMvpView {

    /**
     * Inflated on first access and shared by initiate and onBindView. NONE skips locking, so it
     * must only be touched from the main thread.
     */
    @get:JvmName("getBinding")
    val _binding by lazy(LazyThreadSafetyMode.NONE) {
        NetworkAnalysisBinding.inflate(
            layoutInflater
        )
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(_binding.toolbar)

        // 收集不同的域名信息; the ping address is a setting (network_analysis_ping_host)
        val pingHost = getString(R.string.network_analysis_ping_host).ifEmpty { "8.8.8.8" }
        NetworkUtils.isAvailableByPingAsync(pingHost, NetworkResultConsumer(this, 0))
        // Indexes 0 to 3 tell the consumers apart: 0 is the ping, 1 the H5 host, 2 the CDN host
        // and 3 the IM socket host.
        NetworkUtils.isAvailableByDnsAsync(toHost(BaseUrl.H5_HOST), NetworkResultConsumer(this, 1))
        NetworkUtils.isAvailableByDnsAsync(toHost(BaseUrl.H5_HOST_CDN), NetworkResultConsumer(this, 2))
        // Setting: wego.imSocketUrl, as the room IM reads it (ReUsedWebSocketManager.initIMSocket).
        val wssHost = toHost(System.getProperty("wego.imSocketUrl") ?: SocketAddress.Release.address)

        NetworkUtils.isAvailableByDnsAsync(wssHost, NetworkResultConsumer(this, 3))
        _binding.tvGoWebviewCheck?.let {
            it.setOnClickListener(NavigationClickListener(1, it))
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        return _binding.root
    }

    companion object {
        const val defaultCode = 0

        // Strips the scheme prefix, a trailing slash and a port, leaving the host
        @JvmStatic
        fun toHost(url: String): String {
            return url.removePrefix("https://")
                .removePrefix("http://")
                .removePrefix("wss://")
                .removePrefix("ws://")
                .removeSuffix("/")
                .substringBefore(':')
        }
    }
}
