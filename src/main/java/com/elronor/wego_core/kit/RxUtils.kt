package com.elronor.wego_core.kit

import com.elronor.wego_core.http.result.ServiceResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Rx 扩展：ServiceResult 拆包、在 io 线程请求并在主线程回调、Disposable 归集。
 */

/**
 * A reply whose code is not 200 fails with its message. A successful reply without data emits
 * Unit, since an Observable cannot carry null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<ServiceResult<T>>.unwrap(): Observable<T> = map { result ->
    if (!result.isSuccess) {
        throw RuntimeException(result.message ?: "", null)
    }
    (result.data ?: Unit) as T
}

val onErrorStub: (Throwable) -> Unit = { it.printStackTrace() }

fun <T> Observable<T>.observeOnMainThread(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = {},
    onFinally: () -> Unit = {}
): Disposable = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .doFinally(RxUtilsRunnable(onFinally, 2))
    .subscribe({ onSuccess(it) }, { onError(it) }, RxUtilsRunnable(onComplete, 1))

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

fun invokeCallback(callback: () -> Unit) = callback()

fun invokeCompleteCallback(callback: () -> Unit) = callback()

fun invokeFinallyCallback(callback: () -> Unit) = callback()
