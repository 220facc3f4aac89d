package com.qualerix.library_utils.storage;

/**
 * The app's storage directories, each a folder under the storage root.
 */
public enum StorageType {
    TYPE_APPLICATION_FILES("files"),
    TYPE_LOG("log"),
    TYPE_FILE("file"),
    TYPE_AUDIO("audio"),
    TYPE_VIDEO("video");

    public final String directoryName;

    StorageType(String directoryName) {
        this.directoryName = directoryName;
    }
}
