package jsonencoding;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

/** Stand-in for the encoders library's JSON encoder (made-up name), handing on to Gson. */
public class JsonEncoder {
    public final Writer writer;

    public JsonEncoder(Writer writer, Object typeEncoders, Object valueWriters, Object fallback, boolean ignoreNulls) {
        this.writer = writer;
    }

    public JsonEncoder add(Object value) throws IOException {
        writer.write(new Gson().toJson(value));
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
