package app.dispatch;

import android.database.sqlite.SQLiteDatabase;

/** Stands for the measurement library's upload database: prepare() opens it in its runtime context, with its trigger_uris table, so what one start records the next one finds. */
public class UploadDatabase extends UploadComponent {
    public Object runtime;
    private SQLiteDatabase database;

    public UploadDatabase(UploadController controller) {
        super(controller);
        runtime = controller.runtime;
    }

    public void prepare() {
        database = ((MeasurementRuntime) runtime).context.openOrCreateDatabase("measurement.db", android.content.Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL)");
    }

    public void checkOnWorker() {
        controller.worker().checkOnWorker();
    }

    public void checkInitialized() {
        if (!controller.initialized.get()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public boolean hasDatabase() {
        return database != null;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
