package com.qualerix.library_utils.log;

/**
 * Lowest Android log priority that is written; NONE writes nothing, ALL everything.
 */
public enum LogLevel {
    LEVEL_ALL(0),
    LEVEL_VERBOSE(2),
    LEVEL_DEBUG(3),
    LEVEL_INFO(4),
    LEVEL_WARNING(5),
    LEVEL_ERROR(6),
    LEVEL_NONE(Integer.MAX_VALUE);

    public final int levelInt;

    LogLevel(int levelInt) {
        this.levelInt = levelInt;
    }
}
