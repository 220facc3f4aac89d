/*
 * Keeps HTTP header names and values in an ArrayMap. Adding a single pair ignores a null name or
 * value and replaces any existing value, and merging another HttpHeaders copies each of its
 * entries over this one's.
 */
package com.elronor.wego_core.http.model;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

/**
 * Http 头
 */
public class HttpHeaders {

    private ArrayMap<String, String> headersMap;

    public HttpHeaders(String key, String value) {
        init();
        put(key, value);
    }

    public HttpHeaders() {
        init();
    }

    private void init() {
        // Starts with zero capacity; the map grows on the first put.
        headersMap = new ArrayMap<>(0);
    }

    public void clear(){
        headersMap.clear();
    }

    public String get(String key){
        return headersMap.get(key);
    }

    /**
     * Returns the live map, so changes made through it also change this object.
     */
    public ArrayMap<String, String> getHeadersMap() {
        return headersMap;
    }

    public Set<String> getNames() {
        return headersMap.keySet();
    }

    public boolean isEmpty(){
        return headersMap.isEmpty();
    }

    public void put(HttpHeaders headers) {
        if(headers == null){
            return;
        }

        // A null or empty source leaves this map unchanged.
        if (headers.headersMap == null || headers.headersMap.isEmpty()) {
            return;
        }

        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            // Removing first and then putting means the incoming value always replaces an existing
            // one for the same name.
            headersMap.remove(entry.getKey());
            headersMap.put(entry.getKey(), entry.getValue());
        }
    }

    public void put(String key, String value) {
        // A null name or value is silently skipped, unlike HttpParams.put, which stores nulls.
        if(key == null || value == null){
            return;
        }
        headersMap.remove(key);
        headersMap.put(key, value);
    }

    public String remove(String key){
        return headersMap.remove(key);
    }


    @Override
    public String toString() {
        return "HttpHeaders{" +
                "headersMap=" + headersMap +
                '}';
    }
}
