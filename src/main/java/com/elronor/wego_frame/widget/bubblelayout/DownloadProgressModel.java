/*
 * Value wrapper around a downloaded File that reports a fixed progress of 1.0 in its equals,
 * hashCode and toString.
 */
package com.elronor.wego_frame.widget.bubblelayout;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DownloadProgressModel {
    /**
     * May be null; equals, hashCode and toString all accept a null file.
     */
    public final File file;

    public DownloadProgressModel(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgressModel)) {
            return false;
        }
        DownloadProgressModel other = (DownloadProgressModel) obj;
        // progress is always 1.0, so only the file decides equality
        return Float.compare(1.0f, 1.0f) == 0 && Intrinsics.areEqual(this.file, other.file);
    }

    @Override
    public final int hashCode() {
        // The progress term is the same constant for every instance, so equal files give equal
        // hashes; a null file adds 0.
        return (this.file == null ? 0 : this.file.hashCode()) + (Float.floatToIntBits(1.0f) * 31);
    }

    @Override
    public final String toString() {
        return "DownloadProgressModel(progress=1.0, file=" + this.file + ")";
    }
}
