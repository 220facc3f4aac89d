/*
 * Turns a Retrofit raw response or a thrown error into calls on two optional callbacks. MyCallBack
 * gets the whole body, parsed by Moshi into its mType or passed as raw text. HttpRequestCallBack
 * gets the envelope's "data" field, parsed the same way, plus a code and message read from
 * "code"/"message" or, failing those, "errno"/"errmsg". Both paths write one shared result
 * variable, and MyCallBack is handled before HttpRequestCallBack. Delivery goes through onError
 * and onResponse, and onResponse treats code 0 or 200 as success.
 */
package com.elronor.wego_core.http.manager

import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.http.callback.MyCallBack
import com.elronor.wego_core.moshi.manager.MoshiKit
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * *@desc  okhttp的一些拓展方法
 * 对获取到的数据进行处理，区别于返回值：
 * 一个是返回整个实体类One<Two<T>>,一个是返回里面的数据部分T
 */
fun <T : Any?> dealFailureResult(
    throwable: Throwable,
    myCallBack: MyCallBack<T>?,
    requestCallBack: HttpRequestCallBack<T>?
) {
    // A null message is turned into an empty string, so one isEmpty check covers both the null and
    // the blank case.
    var error = throwable.message
    if (error == null) {
        error = ""
    }
    if (error.isEmpty()) {
        error = OkHttpManager.DEFAULT_MSG_ERROR
    } else if (error.contains("Unable to resolve host")) {
        error = OkHttpManager.DEFAULT_UNABLE_RESOLVE
    }
    //错误回调
    onError(myCallBack, requestCallBack, -1, error)
}

/**
 * 有返回数据
 */
fun <T : Any?> dealResponseResult(
    response: Response<ResponseBody>?,
    requestCallBack: HttpRequestCallBack<T>?,
    myCallBack: MyCallBack<T>?
) {
    // With no listener the body is never read, so the response stream is left unconsumed.
    if (myCallBack == null && requestCallBack == null) {//没有回调直接返回
        return
    }

    if (response == null) {
        //错误回调
        onError(myCallBack, requestCallBack, -1, OkHttpManager.DEFAULT_MSG_ERROR)
        return
    }

    // 两个回调共用同一个结果变量
    var result: T? = null
    //先获取Response中的数据
    val body = response.body()
    // OkHttp's string() reads and closes the body stream, so it is read once here and reused by
    // both callback paths.
    val responseData = body?.string()

    // A missing or empty success body counts as a failure, and the error body's text, if any,
    // becomes the message.
    if (responseData == null || responseData.isEmpty()) {  //请求失败，返回参数不符合要求失败
        //返回错误信息
        val errorBody: ResponseBody? = response.errorBody()
        val errorString = errorBody?.string()

        if (errorString == null || errorString.isEmpty()) {   //服务器解析失败
            onError(myCallBack, requestCallBack, -1, OkHttpManager.DEFAULT_MSG_ERROR)
        } else {    //服务器直接返回的会是一串json字符串
            onError(myCallBack, requestCallBack, -1, errorString)
        }
        return
    } else {    //正常返回
        //先处理我自己请求的
        if (myCallBack != null) {
            try {
                // Types are compared by their string form; when mType is String the raw text is
                // handed over without parsing.
                result = if (myCallBack.mType.toString() == String::class.java.toString()) {
                    responseData as T?
                } else {
                    MoshiKit.fromJson(myCallBack.mType, responseData)
                }
                onResponse(myCallBack, requestCallBack, -1, "", result)
            } catch (e: Exception) {
                e.printStackTrace()
                onError(myCallBack, requestCallBack, -1, e.message)
            }
        }

        //当 mType == String::class  直接返回未解析的字符串
        if (requestCallBack == null) return
        try {
            // Invalid JSON throws here and is reported below through onError, with the exception
            // message and code -1.
            val jsonObject = JSONObject(responseData)

            //先取出 "data" 中的值
            var resultString: String? = null
            // When "data" is absent or JSON null, result keeps whatever the MyCallBack step
            // stored. For {"code":0,"data":{"id":1}}, resultString is the text {"id":1}, which
            // Moshi parses into mType.
            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                resultString = jsonObject.getString("data")
                result = if (requestCallBack.mType.toString() == String::class.java.toString()) {
                    resultString as T
                } else {
                    MoshiKit.fromJson(requestCallBack.mType, resultString!!)
                }
            }
            //再取出错误码、错误信息
            // 没有 code 和 message 时再取 errno 和 errmsg
            val code: Int =
                if (jsonObject.has("code") && !jsonObject.isNull("code")) jsonObject.getInt("code")
                else if (jsonObject.has("errno") && !jsonObject.isNull("errno")) jsonObject.getInt("errno")
                else -1
            // For {"errno":5,"errmsg":"x"} this yields code 5 and message "x". With none of the
            // four keys present, code stays -1 and the default message is used, so onResponse
            // routes to failure.
            val message: String? = if (jsonObject.has("message") && !jsonObject.isNull("message")) {
                jsonObject.getString("message")
            } else if (jsonObject.has("errmsg") && !jsonObject.isNull("errmsg")) {
                jsonObject.getString("errmsg")
            } else {
                OkHttpManager.DEFAULT_MSG_ERROR
            }
            onResponse(myCallBack, requestCallBack, code, message, result)
        } catch (e: Exception) {
            e.printStackTrace()
            //错误回调
            onError(myCallBack, requestCallBack, -1, e.message)
        }
    }
}

//整合调用中的回调

/**
 * 错误码回调
 */
private fun <T : Any?> onError(
    myCallBack: MyCallBack<T>?,
    requestCallBack: HttpRequestCallBack<T>?,
    code: Int, message: String?
) {
    // MyCallBack gets an Exception wrapping the message. HttpRequestCallBack gets onFinish first,
    // then both onFailure overloads with a null result.
    myCallBack?.onError(Exception(message))
    requestCallBack?.also {
        it.onFinish()
        it.onFailure(code, message)
        it.onFailure(code, null, message)
    }
}

/**
 * 返回成功的回调
 */
private fun <T : Any?> onResponse(
    myCallBack: MyCallBack<T>?,
    requestCallBack: HttpRequestCallBack<T>?,
    code: Int, message: String?, result: Any?
) {
    myCallBack?.onResponse(result as T)
    requestCallBack?.also {
        it.onFinish()
        // The success codes match ServiceResult.isCustomSuccess. Any other code, e.g. 10049,
        // reaches both onFailure overloads, and only the three-argument one receives the parsed
        // result.
        if (code == 0 || code == 200) {
            it.onSuccess(message, result as T)
        } else {
            //注意，这里 it.onFailure 调用了两次，它们之间是有区别的
            it.onFailure(code, result as T, message)
            it.onFailure(code, message)
        }
    }
}
