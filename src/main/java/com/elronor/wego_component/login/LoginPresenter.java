/*
 * Turns the login screens' actions into LoginModel requests and maps each asynchronous result onto
 * ILoginMvpView calls. Every callback checks getMvpView() for null first, because a response can
 * arrive after the view is gone; in that case it does nothing. Requests that use an
 * HttpRequestCallBack dismiss the view's dialog in onFinish. The country list uses a plain
 * CallBack with no such step, so no dialog is dismissed for it. The model is created with the
 * presenter and kept for its lifetime.
 */
package com.elronor.wego_component.login;

import com.elronor.wego_component.R;
import com.elronor.wego_core.auth.bean.LoginServiceInfo;
import com.elronor.wego_core.country.CountryInfo;
import com.elronor.wego_core.http.callback.HttpRequestCallBack;

import java.util.List;

public class LoginPresenter extends BaseCertMvpPresenter<ILoginMvpView> {
    private final LoginModel model = new LoginModel();


    public void checkSmsCode(String phoneNum,String code){
        model.checkSmsCode(phoneNum, code, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                // Inside onFailure the int parameter code shadows the SMS code argument, so the
                // toast shows the server's error code.
                if (getMvpView() != null) {
                    getMvpView().toast(code + " : " + msg);
                }
            }

            @Override
            public void onSuccess(String message, Object o) {
                if (getMvpView() != null) {
                    // Here code is the SMS code passed in; it is handed back with the phone number
                    // so the view can go on with the values that were verified.
                    getMvpView().onCheckSmsCodeSuccess(phoneNum,code);
                }
            }

            @Override
            public void onFinish() {
                // Only this callback and the one in requestSmsCode run super.onFinish before
                // dismissing the dialog.
                super.onFinish();
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                }
            }
        });
    }

    /**
     * 获取国家区号信息
     */
    public void getCountryList() {
        model.getCountryList(new com.elronor.wego_core.listener.CallBack<List<CountryInfo>>() {
            @Override
            public void onFail(int code, String msg) {
                if (getMvpView() != null) {
                    // Failure reaches the view as a null list through the same method as success.
                    // After this callback returns, LoginModel saves the user's default country.
                    getMvpView().onGetCountryListResult(null);
                }
            }

            @Override
            public void onSuccess(List<CountryInfo> countryInfoList) {
                if (getMvpView() != null) {
                    // The list may be empty here, because LoginModel caches it only when it is
                    // non-empty.
                    getMvpView().onGetCountryListResult(countryInfoList);
                }
            }
        });
    }

    /**
     * 获取登录客服信息
     */
    public void getLoginCustomerService() {
        model.getLoginCustomerService(new HttpRequestCallBack<List<LoginServiceInfo>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(code + " : " + msg);
                }
            }

            @Override
            public void onSuccess(String message, List<LoginServiceInfo> loginServiceList) {
                if (getMvpView() != null) {
                    // A list with fewer than two entries counts as no result: one entry, or none,
                    // shows the server message instead of the list.
                    if (loginServiceList == null || loginServiceList.isEmpty() || loginServiceList.size() < 2) {
                        getMvpView().toast(message);
                    } else {
                        getMvpView().onGetLoginCustomerServiceSuccess(loginServiceList);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                }
            }
        });
    }

    /**
     * 用户忘记密码，修改密码
     * @param phoneNum 手机号码
     * @param pwd 修改后的密码
     * @param country 区号信息
     * @param smsCode 短信验证码
     */
    public void requestResetPwd(String phoneNum, String pwd, CountryInfo country, String smsCode) {
        model.requestResetPwd(phoneNum, pwd,country,smsCode, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    // A failed reset still closes the screen after the error is shown.
                    getMvpView().toast(code + " : " + msg);
                    getMvpView().finish();
                }
            }

            @Override
            public void onSuccess(String message, Object o) {
                if (getMvpView() != null) {
                    // On success the order is: toast, notify the view, then finish the screen.
                    getMvpView().toast(R.string.reset_password_success);
                    getMvpView().onForgetPwdModifySuccessResult();
                    getMvpView().finish();
                }
            }

            @Override
            public void onFinish() {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                }
            }
        });
    }
    /**
     * 发送短信验证码
     * @param phoneNum 手机号
     * @param smsType 短信类型
     */
    public void requestSmsCode(String phoneNum, String smsType) {
        model.getSmsCode(phoneNum, smsType, new HttpRequestCallBack<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(code + " : " + msg);
                    // The error code is passed on as well as toasted, so the view can react to the
                    // specific failure.
                    getMvpView().onRequestSmsCodeFail(code);
                }
            }

            @Override
            public void onSuccess(String message, Object o) {
                if (getMvpView() != null) {
                    getMvpView().onRequestSmsCodeSuccess();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getMvpView() != null){
                    getMvpView().dismissDialog();
                }
            }
        });
    }

    /**
     * 提交问题反馈
     * @param desc 问题描述
     * @param phoneNum 手机号
     * @param email 邮箱
     * @param img 问题描述图片
     * @param type 反馈问题类型
     * @param country 国家区号信息
     */
    public void submitLoginFeedback(String desc, String phoneNum, String email, String img, int type, CountryInfo country){
        // The response is read as a list of LoginServiceInfo, the same type the customer service
        // request returns.
        model.submitLoginFeedback(desc,phoneNum,email,img,type,country, new HttpRequestCallBack<List<LoginServiceInfo>>() {
            @Override
            public void onFailure(int code, String msg) {
                if(getMvpView () != null){
                    getMvpView().toast(code + " : " + msg);
                }
            }

            @Override
            public void onSuccess(String message, List<LoginServiceInfo> clients) {
                if (getMvpView() != null) {
                    // Same rule as the customer service list: fewer than two entries shows the
                    // message instead of the list.
                    if (clients == null || clients.isEmpty() || clients.size() < 2) {
                        getMvpView().toast(message);
                    } else {
                        getMvpView().onSubmitLoginFeedbackSuccess(clients);
                    }
                }
            }

            @Override
            public void onFinish() {
                if(getMvpView () != null){
                    getMvpView().dismissDialog();
                }
            }
        });
    }

}
