package com.elronor.wego_netease.uikit.session.container;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * What the chat page's panels share: the page, the session it shows and the page's callbacks.
 */
public class Container {
    public final AppCompatActivity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(AppCompatActivity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
