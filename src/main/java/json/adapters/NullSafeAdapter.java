/*
 * Wraps another Moshi JsonAdapter so JSON null maps to Java null and back without reaching the
 * delegate. All other values pass straight through, which is the opposite policy to
 * NonNullAdapter.
 */
package json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NullSafeAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NullSafeAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token so the reader moves past it; otherwise the next read would
            // meet the same null.
            reader.nextNull();
            return null;
        }
        return this.delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
        } else {
            this.delegate.toJson(writer, obj);
        }
    }

    public String toString() {
        return this.delegate + ".nullSafe()";
    }
}
