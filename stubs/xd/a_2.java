package xd;

import cache.CacheEditor;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the chat SDK's disk-cache output stream (generated name): a write error marks the edit as failed. */
public final class a_2 extends FilterOutputStream {
    private final CacheEditor editor;

    public a_2(CacheEditor editor, OutputStream out) {
        super(out);
        this.editor = editor;
    }

    @Override
    public void write(int b) {
        try {
            out.write(b);
        } catch (IOException e) {
            editor.flag = true;
        }
    }

    @Override
    public void close() {
        try {
            out.close();
        } catch (IOException e) {
            editor.flag = true;
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            editor.flag = true;
        }
    }
}
