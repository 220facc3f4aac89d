// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String url;
    protected String displayName;

    public FileAttachment() {
    }

    public FileAttachment(File file) {
        path = file.getPath();
        size = file.length();
        displayName = file.getName();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toJson(boolean send) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("url", url);
            json.put("size", size);
            json.put("name", displayName);
            if (!send) json.put("path", path);
        } catch (org.json.JSONException ignored) {
        }
        return json.toString();
    }
}
