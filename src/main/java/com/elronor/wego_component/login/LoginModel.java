package com.elronor.wego_component.login;

import com.blankj.utilcode.util.EncryptUtils;
import android.util.ArrayMap;

import com.elronor.wego_core.auth.bean.LoginServiceInfo;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_core.country.CountryInfo;
import com.elronor.wego_core.http.callback.HttpRequestCallBack;
import com.elronor.wego_core.listener.CallBack;
import com.elronor.wego_core.mvp.model.BaseMvpModel;
import com.elronor.wego_core.turing.TuringManager;
import com.elronor.wego_core.uri.UriProvider;
import com.elronor.wego_framework.params.ParamsProvider;

import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;

public class LoginModel extends BaseMvpModel {

    /**
     * 通用检验短信验证码
     * @param phoneNum 手机号
     * @param code 验证码
     * @param callBack 回调
     */
    public void checkSmsCode(String phoneNum,String code, HttpRequestCallBack<Object> callBack){
        // Built with ParamsProvider.getDefaultParam(), as in requestResetPwd, while the other
        // requests use getDefaultParams().
        ArrayMap<String,String> params = ParamsProvider.getDefaultParam();
        params.put("phone",phoneNum);
        params.put("smsCode",code);
        post(UriProvider.checkBindByPhone(),params,callBack);
    }
    /**
     * 获取国家区号信息
     * @param callBack 返回国家区号列表
     */
    public void getCountryList(CallBack<List<CountryInfo>> callBack) {
        get(UriProvider.getCountryList(), getDefaultParams(), new HttpRequestCallBack<List<CountryInfo>>() {
            @Override
            public void onFailure(int code, String msg) {
                // The caller is told first; saveUserDefaultCountry still runs on failure.
                callBack.onFail(code, msg);
                saveUserDefaultCountry();
            }

            @Override
            public void onSuccess(String message, List<CountryInfo> countryInfoList) {
                // The caller receives the list even when it is null or empty. Only a non-empty
                // list is cached, and saveUserDefaultCountry runs after the cache is updated. An
                // empty success leaves both untouched.
                callBack.onSuccess(countryInfoList);
                if(!CollectionUtils.isEmpty(countryInfoList)){
                    DemoCache.saveCountryInfo(countryInfoList);
                    saveUserDefaultCountry();
                }
            }
        });
    }

    /**
     * 获取登录客服信息
     * @param callBack 返回客服信息列表
     */
    public void getLoginCustomerService(HttpRequestCallBack<List<LoginServiceInfo>> callBack) {
        get(UriProvider.getLoginCustomerService(), getDefaultParams(), callBack);
    }

    /**
     * 获取用户短信验证码
     * @param phoneNum 手机号
     * @param type 验证码类型
     * @param callBack 返回服务器返回结果
     */
    public void getSmsCode(String phoneNum, String type, HttpRequestCallBack<Object> callBack){
        ArrayMap<String,String> params = getDefaultParams();
        params.put("phone",phoneNum);
        params.put("type",type);
        // The token is read from TuringManager each time a code is requested.
        params.put("turingToken", TuringManager.INSTANCE.getTuringToken());
        post(UriProvider.getSmsCode(),params,callBack);
    }

    /**
     * 用户忘记密码修改密码
     * @param phoneNum 手机号
     * @param pwd 修改后的密码
     * @param country 区号信息
     * @param smsCode 短信验证码
     * @param callBack 返回修改密码服务器返回结果
     */
    public void requestResetPwd(String phoneNum, String pwd, CountryInfo country, String smsCode, HttpRequestCallBack<Object> callBack){
        ArrayMap<String,String> params = ParamsProvider.getDefaultParam();
        params.put("phone",phoneNum);
        // The value of EncryptUtils.encryptMD5ToString(pwd) is sent, not the password as typed.
        params.put("password", EncryptUtils.encryptMD5ToString(pwd));
        // country must not be null; it is dereferenced here.
        params.put("country",country.getCountryShort());
        params.put("smsCode",smsCode);
        post(UriProvider.modifyUserPassword(),params,callBack);
    }

    /**
     * 提交登录问题反馈
     * @param type 问题类型
     * @param desc 问题描述
     * @param img 上传阐述图片
     * @param phoneNum 手机号
     * @param email 邮箱信息
     * @param country 区号信息
     * @param callBack 返回服务器反馈
     */
    public void submitLoginFeedback(String desc, String phoneNum, String email, String img, int type, CountryInfo country, HttpRequestCallBack<List<LoginServiceInfo>> callBack){
        // The parameters are in a different order from the javadoc: desc comes first and type
        // fifth.
        ArrayMap<String,String> params = getDefaultParams();
        params.put("type",String.valueOf(type));
        params.put("feedbackDesc",desc);
        params.put("img",img);
        params.put("phoneNum",phoneNum);
        params.put("email",email);
        // country must not be null; it is dereferenced here.
        params.put("country",country.getCountryShort());
        post(UriProvider.loginFeedbackSubmit(),params,callBack);
    }

}
