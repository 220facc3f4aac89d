/*
 * Wraps another Moshi JsonAdapter and rejects null in both directions. Reading a null token or
 * writing a null value throws JsonDataException naming the current path. Everything else passes to
 * the delegate unchanged.
 */
package json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NonNullAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NonNullAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token, so the delegate still reads the value from its start.
        if (reader.peek() != JsonReader.Token.NULL) {
            return this.delegate.fromJson(reader);
        }
        // The null token is left unread, and the message carries the reader's JSON path to locate
        // the bad value.
        throw new JsonDataException("Unexpected null at " + reader.getPath());
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        if (obj != null) {
            this.delegate.toJson(writer, obj);
            return;
        }
        // Nothing is written before throwing, so the writer holds no partial value.
        throw new JsonDataException("Unexpected null at " + writer.getPath());
    }

    public String toString() {
        return this.delegate + ".nonNull()";
    }
}
