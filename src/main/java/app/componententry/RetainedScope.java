package app.componententry;

/**
 * The retained-lifecycle object that ActivityRetainedComponentImpl's provider hands out, a new one
 * per call.
 */
public final class RetainedScope {
}
