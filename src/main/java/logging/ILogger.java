package logging;

/**
 * Log sink that the SVGA player code writes through (see BitmapDecoder.logger).
 */
public interface ILogger {
    void info(String tag, String msg);

    void debug(String tag, String msg);

    void error(String tag, String msg, Throwable error);
}
