/*
 * Mutable holder that pairs a numeric photo id with a photo URL string; the no-argument
 * constructor leaves pid at 0 and photoUrl null until the setters run.
 */
package com.elronor.wego_core.user.bean;

public class UserPhoto {
    private long pid;
    private String photoUrl;

    public UserPhoto() {
    }

    public UserPhoto(long pid, String photoUrl) {
        this.pid = pid;
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getPid() {
        return pid;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        // A null photoUrl prints as 'null' inside the quotes.
        return "UserPhoto{" +
                "pid=" + pid +
                ", photoUrl='" + photoUrl + '\'' +
                '}';
    }
}
