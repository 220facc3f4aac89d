package app.values;

/**
 * A value type that CommonHelpers.assertNullValue accepts only as null.
 */
public final class Value {
}
