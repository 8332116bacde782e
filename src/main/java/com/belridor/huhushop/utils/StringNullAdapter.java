/*
 * Keeps String values non-null in both directions when registered for String. A JSON number comes
 * back as its text through nextString, while an object or array makes nextString throw.
 */
package com.belridor.huhushop.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for String fields: a JSON null is read as "" and a null String is written as "".
 */
public class StringNullAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed, or the reader stays on it and the next read fails.
            reader.nextNull();
            return "";
        }
        // Like Gson's own String adapter, a JSON boolean is read as its text.
        if (reader.peek() == JsonToken.BOOLEAN) {
            return Boolean.toString(reader.nextBoolean());
        }
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        if (value == null) {
            writer.value("");
            return;
        }
        writer.value(value);
    }
}
