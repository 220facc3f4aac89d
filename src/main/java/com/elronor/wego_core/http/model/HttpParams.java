/*
 * Holds URL query parameters in an ArrayMap and renders them as a key=value string joined with
 * '&'. Every merge uses putAll, so incoming values overwrite existing keys; null or empty sources
 * are ignored. A private helper guesses a file's media type from its name.
 */
package com.elronor.wego_core.http.model;

import android.util.ArrayMap;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.MediaType;

/**
 * Http 请求 url 的参数
 */
public class HttpParams {

    private ArrayMap<String, String> urlParamsMap;

    public HttpParams() {
        init();
    }

    public HttpParams(String key, String value) {
        init();
        put(key, value);
    }

    private void init(){
        urlParamsMap = new ArrayMap<>(0);
    }

    public void clear(){
        urlParamsMap.clear();
    }

    public ArrayMap<String, String> getUrlParamsMap() {
        return urlParamsMap;
    }

    public boolean isEmpty(){
        return urlParamsMap.isEmpty();
    }

    public void put(HttpParams params) {
        if(params == null){
            return;
        }

        if(params.urlParamsMap == null || params.urlParamsMap.isEmpty()){
            return;
        }
        // Existing keys take the incoming value; for example, {a=1} merged with {a=2,b=3} becomes
        // {a=2,b=3}.
        urlParamsMap.putAll(params.urlParamsMap);
    }

    public void put(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }

        urlParamsMap.putAll(params);
    }

    /**
     * No null check: a null key or value is stored as it is and then appears as "null" in
     * toString.
     */
    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    /**
     * Same effect as removeUrl, which it calls.
     */
    public void remove(String key){
        removeUrl(key);
    }

    public void removeUrl(String key){
        urlParamsMap.remove(key);
    }

    @Override
    public String toString() {
        // No URL encoding is applied. For example, {a=1, b=x y} renders as "a=1&b=x y" in the
        // map's iteration order, and an empty map gives "".
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParamsMap.entrySet()) {
            // Adds the separator before every entry except the first, so the string has no leading
            // or trailing '&'.
            if (result.length() > 0) {
                result.append("&");
            }

            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }

        return result.toString();
    }

    private MediaType guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // Every '#' is removed before the lookup, so "a#b.png" is looked up as "ab.png".
        path = path.replace("#", "");
        String contentType = fileNameMap.getContentTypeFor(path);
        if (contentType == null) {
            // A name with no match in the platform's file-name map falls back to the generic
            // binary type.
            contentType = "application/octet-stream";
        }
        return MediaType.get(contentType);
    }

}
