/*
 * View for the init screen. It restates the dismiss, toast and finish methods of IBaseCertMvpView
 * and adds none of its own.
 */
package com.elronor.wego_component.init;

import com.elronor.wego_component.login.IBaseCertMvpView;

public interface IInitView extends IBaseCertMvpView {

    @Override
    void dismissDialog();

    @Override
    void toast(int resid);

    @Override
    void toast(String message);

    @Override
    void finish();
}
