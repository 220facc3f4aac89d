package com.elronor.wego_login.activity.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.NetworkAnalysisBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.c0_2
import com.blankj.utilcode.util.m_2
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
     * Created on first access with no locking, so it must be touched from one thread only.
     */
    val _binding by lazy(LazyThreadSafetyMode.NONE) {
        NetworkAnalysisBinding.inflate(
            layoutInflater
        )
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(_binding.toolbar)

        // 收集不同的域名信息
        val googleDnsTask = m_2(NetworkResultConsumer(this, 0), "8.8.8.8", 0)
        c0_2.a().execute(googleDnsTask)
        val h5HostTask = m_2(
            NetworkResultConsumer(this, 1),
            toHost(BaseUrl.H5_HOST),
            1
        )
        c0_2.a().execute(h5HostTask)
        val cdnHostTask = m_2(
            NetworkResultConsumer(this, 2),
            toHost(BaseUrl.H5_HOST_CDN),
            1
        )
        c0_2.a().execute(cdnHostTask)
        val wssHost = toHost(SocketAddress.Release.address)

        val localDnsTask =
            m_2(NetworkResultConsumer(this, 3), wssHost, 1)
        c0_2.a().execute(localDnsTask)
        // The view is nullable in the binding, so it is absent from at least one layout variant
        // and the listener is set only when present.
        _binding.goWebviewCheckTextView?.let {
            it.setOnClickListener(NavigationClickListener(1, it))
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        return _binding.root
    }

    companion object {
        // Strips the scheme prefix and a trailing slash, leaving the host
        @JvmStatic
        fun toHost(url: String): String {
            return url.removePrefix("https://")
                .removePrefix("http://")
                .removePrefix("wss://")
                .removeSuffix("/")
        }
    }
}
