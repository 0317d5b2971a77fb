package app.dispatch;

import android.database.sqlite.SQLiteDatabase;

/** Stands for the measurement library's upload database; this stand-in has none open. */
public class UploadDatabase extends UploadComponent {
    public Object runtime;

    public UploadDatabase(UploadController controller) {
        super(controller);
    }

    public void prepare() {
    }

    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }

    public boolean hasDatabase() {
        return false;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }
}
