package com.lanvovo.core.mvp.base;

/**
 * Mvp中的View标记接口
 */
public interface MvpView {

}
