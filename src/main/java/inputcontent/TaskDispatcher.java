/*
 * Bundles many unrelated callbacks into one class: an instance holds a kind code and an untyped
 * payload, and each method casts the payload to what it needs, with notifyListener, newInstance,
 * runDatabaseTask, onImageAvailable and bindFuture choosing their behaviour by kind. The remaining
 * methods ignore kind and assume a fixed payload type. The work covered includes media listener
 * dispatch, track matching, reflective object creation, SQLite event-store maintenance, camera
 * frame buffering, future completion wiring, a gzip JSON POST, and delivering input-method content
 * to an edit text. Both fields are final, so behaviour is fixed at construction.
 */
package inputcontent;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import analytics.PlaybackEvent;
import analytics.PlaybackState;

import app.platform.ChannelListener;
import app.platform.KeyEventReceiver;
import app.shared.TaggedWrapper;
import app.webview.bridge.ChannelDispatcher;

import app.camera.AppRegistry;
import callbacks.PresenceFetch;
import app.camera.StatefulCallback;

import camera.AeState;
import camera.AfState;
import camera.AwbState;
import camera.CameraState;
import camera.CaptureResult;
import camera.EncoderHolder;
import camera.ImageAvailableListener;
import camera.ImageReaderProxy;

import cancellation.NonCancellable;

import capture.CaptureSession;

import cct.CctBackend;
import cct.HttpResponse;

import chunks.ChunkContext;
import chunks.ChunkHandler;
import chunks.ChunkItem;

import collections.ItemList;
import collections.ItemListBuilder;
import collections.ItemLists;

import com.google.firebase.messaging.u_2;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import construction.Reporter;

import contentbuilders.ClipDataCompat;

import control.CameraControl;

import coroutines.CoroutineHolder;

import cues.CueHolder;

import dropstats.DropReason;
import dropstats.EventDropCounts;

import encoding.EncodeException;

import events.DataListener;

import eventstore.EventStore;

import futures.CompleterHandle;
import futures.FutureBinder;

import handlers.RetryHandler;

import imaging.ImageInfo;
import imaging.ImageProxy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jobs.ChannelJob;
import jobs.DeferredJob;
import jobs.ServiceRepository;

import jsonencoding.EncoderConfig;
import jsonencoding.JsonEncoder;

import keyevent.KeyEventHolder;

import kotlin.jvm.internal.Intrinsics;

import listeners.ListenerCallback;

import logevents.LogEvent;

import media.MediaMetadataHolder;
import media.MediaQuery;
import media.MetadataHolder;
import media.PlaybackHolder;
import media.PlayerListener;
import media.TrackGroupHolder;

import metadata.CaptureMetadataWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import playback.MediaItemHolder;
import playback.StatsHolder;

import presence.PresenceFetcher;

import propagation.FuturePropagation;

import providers.ProviderHolder;

import requests.JsonParser;
import requests.LogRequest;

import sinks.ChannelSink;

import support.ExecutorProvider;
import support.Logger;
import support.TraceUtil;
import support.TransportLogger;

import sync.ConsumerHandler;

import tracks.TrackInfo;
import tracks.TrackSelectorHolder;
import tracks.TrackUtil;


// kind selects which of the implemented callbacks this instance stands for.
public final class TaskDispatcher implements DataListener, FutureBinder, ImageAvailableListener, TrackSelectorHolder, Reporter, RetryHandler, ConsumerHandler, ChunkHandler {
    public final int kind;
    /**
     * Cast by each method to the type that method expects; a payload of the wrong type fails with
     * ClassCastException only when that method runs.
     */
    public final Object payload;

    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Produces one ChunkItem per track in the group, pairing track i with support[i], so support
     * must be at least group.length long. With group.length 3, the list holds items for tracks 0,
     * 1 and 2, all sharing this payload as their context.
     */
    @Override
    public ItemList createItems(int index, TrackGroupHolder group, int[] support) {
        ChunkContext context = (ChunkContext) this.payload;
        ItemListBuilder builder = ItemLists.builder();
        for (int i = 0; i < group.length; i++) {
            builder.add(new ChunkItem(index, group, i, context, support[i]));
        }
        return builder.build();
    }

    /**
     * Kinds 3 to 7 forward the payload to a PlayerListener, while kind 10 and the default update a
     * PlaybackState, so target must match the type the kind expects.
     */
    @Override
    public void notifyListener(Object target) {
        switch (kind) {
            case 3:
                MediaMetadataHolder mediaMetadata = (MediaMetadataHolder) this.payload;
                ((PlayerListener) target).onMediaMetadataChanged(mediaMetadata);
                return;
            case 4:
                CueHolder cues = (CueHolder) this.payload;
                ((PlayerListener) target).onCues(cues);
                return;
            case 5:
                // Kind 5 reports the metadata of the item inside the holder, not the holder
                // itself.
                MediaItemHolder itemHolder = (MediaItemHolder) this.payload;
                ((PlayerListener) target).onMediaMetadataChanged(itemHolder.item.mediaMetadata);
                return;
            case 6:
                MetadataHolder metadata = (MetadataHolder) this.payload;
                ((PlayerListener) target).onMetadata(metadata);
                return;
            case 7:
                List cueList = (List) this.payload;
                ((PlayerListener) target).onCues(cueList);
                return;
            case 10:
                PlaybackHolder playback = (PlaybackHolder) this.payload;
                ((PlaybackState) target).playback = playback;
                return;
            default:
                StatsHolder statsHolder = (StatsHolder) this.payload;
                PlaybackState playbackState = (PlaybackState) target;
                // Counts accumulate rather than replace: totals of 5 and 1 plus counts of 2 and 0
                // become 7 and 1.
                playbackState.firstTotal += statsHolder.firstCount;
                playbackState.secondTotal += statsHolder.secondCount;
                return;
        }
    }

    /**
     * Scores 1 only when the track's type equals the query's type or its alternate and the track
     * is both compatible and supported; every other case scores 0.
     */
    @Override
    public int matchesTarget(Object candidate) {
        TrackInfo trackInfo = (TrackInfo) candidate;
        MediaQuery mediaQuery = (MediaQuery) this.payload;
        String trackType = trackInfo.type;
        if (!trackType.equals(mediaQuery.type) && !trackType.equals(TrackUtil.alternateType(mediaQuery))) {
            return 0;
        }
        if (trackInfo.isCompatible(mediaQuery, false) && trackInfo.isSupported(mediaQuery)) {
            return 1;
        }
        return 0;
    }

    /**
     * Kind 16 calls a no-argument constructor; any other kind allocates the class without running
     * a constructor, so field initialisers and constructor logic are skipped.
     */
    @Override
    public Object newInstance() {
        switch (kind) {
            case 16:
                Constructor constructor = (Constructor) payload;
                try {
                    // A null varargs array means no arguments, so this succeeds only for a
                    // zero-parameter constructor.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Reports the constructor's own exception as the cause instead of the
                    // reflective wrapper around it.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }

            default:
                Class type = (Class) payload;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type);
                } catch (Exception e) {
                    // Any allocation failure is rethrown with advice on registering a creator or
                    // an adapter.
                    throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    /**
     * Each database kind runs inside a transaction whose endTransaction sits in finally, so an
     * exception rolls the work back and only a normal finish commits.
     */
    @Override
    public Object runDatabaseTask() {
        switch (kind) {
            case 21: {
                EventStore eventStore = (EventStore) payload;
                // getClass() here only forces a NullPointerException if the payload is null.
                eventStore.getClass();
                // The builder and the map start empty and are handed, with the store, to the
                // cursor callback; readCursor's result becomes the returned drop counts.
                u_2 logEventBuilder = new u_2(20, false);
                logEventBuilder.c = null;
                logEventBuilder.d = new ArrayList();
                logEventBuilder.e = null;
                logEventBuilder.b = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                EventDropCounts dropCounts;
                try {
                    dropCounts = (EventDropCounts) EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new ChannelListener(eventStore, hashMap, logEventBuilder, 7));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return dropCounts;
            }

            case 22: {
                EventStore eventStore = (EventStore) payload;
                // Events older than now minus the maximum age expire: with now at 1,000,000 ms and
                // a maximum age of 600,000 ms, anything stamped before 400,000 is removed.
                long cutoff = eventStore.clock.now() - eventStore.settings.maxAgeMs;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                int deletedCount;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Drops are recorded per transport as MESSAGE_TOO_OLD before deleting, and
                    // sharing the args array makes the count and the delete use one cutoff.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            eventStore.recordDrop(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // Closing in finally releases the cursor even if recordDrop throws.
                        cursor.close();
                    }
                    deletedCount = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The count comes from delete and is returned only if the transaction ended
                // without an exception.
                return deletedCount;
            }

            case 23: {
                // Here the store arrives inside a ProviderHolder rather than directly as the
                // payload.
                EventStore eventStore = (EventStore) ((ProviderHolder) payload).provider;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the drop table and stamping the upload time share one transaction,
                    // so either both persist or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.now()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }

            default: {
                u_2 holder = (u_2) payload;
                // Each event loaded from the store is scheduled on the sink one at a time; this
                // case opens no transaction itself.
                for (LogEvent logEvent : (Iterable<LogEvent>) ((EventStore) holder.c).loadEvents(new ChannelDispatcher(2))) {
                    ((ChannelSink) holder.d).schedule(logEvent, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * The receiver is told exactly once: true only when the reply is non-null and its handled
     * field reads true, and false on a null reply or a JSON error.
     */
    @Override
    public void handleJsonResult(Object reply) {
        KeyEventHolder holder = (KeyEventHolder) this.payload;
        boolean handled = false;
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                // A malformed reply is logged and treated as not handled instead of throwing.
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventReceiver) holder.receiver).onHandled(handled);
    }

    /**
     * Kind 13 drains and discards stray frames; any other kind keeps only frames whose auto focus,
     * exposure and white balance have settled.
     */
    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        CaptureResult captureResult;
        switch (kind) {
            case 13:
                ChannelSink channelSink = (ChannelSink) payload;
                // Forces a NullPointerException early if the payload is null.
                channelSink.getClass();
                try {
                    // A frame acquired here is closed at once, so its buffer goes back to the
                    // reader.
                    ImageProxy discarded = reader.acquireLatestImage();
                    Logger.debug("CaptureNode", String.format("OnImageAvailableListener: mCurrentRequest ID = %s, image.isNull = %s", null, discarded == null));
                    if (discarded != null) {
                        TraceUtil.mark();
                        Logger.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + discarded);
                        discarded.close();
                    }
                    return;
                } catch (IllegalStateException unused) {
                    // An IllegalStateException while acquiring is swallowed, and the listener
                    // returns quietly.
                    return;
                }
            default:
                CameraControl cameraControl = (CameraControl) payload;
                // Throws if the reader argument is null, before any acquisition.
                Intrinsics.checkNotNullParameter(reader, "reader");
                try {
                    ImageProxy image = reader.acquireLatestImage();
                    if (image != null) {
                        CaptureSession captureSession = cameraControl.session;
                        captureSession.getClass();
                        ImageInfo imageInfo = image.getImageInfo();
                        // Only images carrying capture metadata can pass; any other ImageInfo
                        // leaves captureResult null, and the frame is closed below.
                        if (imageInfo instanceof CaptureMetadataWrapper) {
                            captureResult = ((CaptureMetadataWrapper) imageInfo).result;
                        } else {
                            captureResult = null;
                        }
                        // A frame is kept only with focus LOCKED_FOCUSED or PASSIVE_FOCUSED and
                        // both exposure and white balance CONVERGED; for example, PASSIVE_FOCUSED
                        // and CONVERGED with white balance still searching is closed at once.
                        if (captureResult == null || ((captureResult.getAfState() != AfState.LOCKED_FOCUSED && captureResult.getAfState() != AfState.PASSIVE_FOCUSED) || captureResult.getAeState() != AeState.CONVERGED || captureResult.getAwbState() != AwbState.CONVERGED)) {
                            ((ChannelDispatcher) captureSession.dispatcher).getClass();
                            image.close();
                            return;
                        }
                        Object oldestImage = null;
                        // The lock guards the shared deque: when it already holds 3 or more
                        // images, the oldest is taken out before the newest is pushed to the
                        // front.
                        synchronized (captureSession.lock) {
                            if (((ArrayDeque) captureSession.images).size() >= 3) {
                                oldestImage = captureSession.removeOldest();
                            }
                            ((ArrayDeque) captureSession.images).addFirst(image);
                        }
                        // The evicted image is closed outside the lock, and only when the
                        // session's dispatcher is set.
                        if ((ChannelDispatcher) captureSession.dispatcher != null && oldestImage != null) {
                            ((ImageProxy) oldestImage).close();
                        }
                    }
                    return;
                } catch (IllegalStateException unused) {
                    // Acquisition failures are logged only when error logging is enabled, then
                    // ignored.
                    if (Logger.isErrorEnabled()) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                    return;
                }
        }
    }

    /**
     * Links the completer to the payload's outcome and returns a text label naming that link.
     */
    @Override
    public Object bindFuture(CompleterHandle completer) {
        switch (kind) {
            case 9:
                ChannelJob deferredJob = (DeferredJob) payload;
                // Completion of the deferred job is reported through a callback that holds the
                // completer.
                deferredJob.onCompletion(new ListenerCallback(completer, 0, deferredJob));
                return "Deferred.asListenableFuture";
            case 14:
                CameraState cameraState = (CameraState) payload;
                // The completer is stored under the state's lock, so whichever thread later reads
                // cameraState.completer sees it.
                synchronized (cameraState.lock) {
                    cameraState.completer = completer;
                }
                return "CameraRepository-deinit";
            case 26:
                ((ChannelJob) payload).onCompletion(new StatefulCallback(15, completer));
                return "Job.asListenableFuture";
            case 27:
                PresenceFetcher presenceFetcher = (PresenceFetcher) payload;
                // Fetching runs as a coroutine in the fetcher's scope, with the completer passed
                // into the fetch task.
                ServiceRepository.launch((CoroutineHolder) presenceFetcher.scope, null, null, new PresenceFetch(presenceFetcher, completer, null, 17), 3);
                return "FetchData for PipeCameraPresence0";
            default:
                NonCancellable nonCancellable = (NonCancellable) payload;
                // Propagates the non-cancellable payload's outcome to the completer on a direct
                // executor.
                FuturePropagation.propagate(false, nonCancellable, completer, ExecutorProvider.direct());
                return "nonCancellationPropagating[" + nonCancellable + "]";
        }
    }

    /**
     * Posts the request as gzip-compressed JSON and turns the outcome into an HttpResponse:
     * redirects carry the Location URL, a 200 carries the server's wait time, connection failures
     * map to 500, and encoding or write failures map to 400.
     */
    public HttpResponse sendRequest(AppRegistry appRegistry) throws IOException {
        CctBackend cctBackend = (CctBackend) this.payload;
        URL url = (URL) appRegistry.url;
        String tag = TransportLogger.tag("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Opening the connection times out after 30 seconds; reading uses the backend's configured
        // timeout.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(cctBackend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 come back to the caller
        // with their target.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) appRegistry.apiKey;
        // Without a key, the header is simply omitted.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                try {
                    EncoderHolder holder = cctBackend.encoder;
                    LogRequest logRequest = (LogRequest) appRegistry.request;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
                    EncoderConfig config = (EncoderConfig) holder.config;
                    // The encoder writes through a BufferedWriter into the gzip stream, so finish
                    // and flush must run before the gzip stream closes, or buffered characters
                    // never reach the compressor.
                    JsonEncoder dataEncoder = new JsonEncoder(bufferedWriter, config.typeEncoders, config.valueWriters, config.fallback, config.options);
                    dataEncoder.add(logRequest);
                    dataEncoder.finish();
                    dataEncoder.writer.flush();
                } catch (Throwable error) {
                    // On failure, each stream is closed, close errors are attached as suppressed
                    // exceptions, and the original error is rethrown.
                    try {
                        gzipStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                // Closing the gzip stream completes the compressed output before the raw stream is
                // closed.
                gzipStream.close();
            } catch (Throwable error) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            // ConnectException and UnknownHostException are IOExceptions, so catching them in this
            // earlier clause maps them to 500 before the IOException clause can map them to 400.
            TransportLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (EncodeException | IOException e) {
            TransportLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new HttpResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }
        // Errors while reading the status code itself propagate to the caller as IOException.
        int responseCode = connection.getResponseCode();
        String tag2 = TransportLogger.tag("CctTransportBackend");
        if (Log.isLoggable(tag2, Log.INFO)) {
            Log.i(tag2, String.format("Status Code: %d", responseCode));
        }
        TransportLogger.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLogger.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // For a redirect, the body is ignored and the wait time is 0.
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
            return new HttpResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
        }
        if (responseCode == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = connection.getInputStream();
            HttpResponse httpResponse;
            try {
                InputStream responseStream;
                // The body is decompressed only when the server labels it gzip; otherwise it is
                // parsed as is.
                if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                    responseStream = new GZIPInputStream(inputStream);
                } else {
                    responseStream = inputStream;
                }
                try {
                    // Only the waitMillis field of the parsed reply is kept.
                    httpResponse = new HttpResponse(responseCode, null, JsonParser.parse(new BufferedReader(new InputStreamReader(responseStream))).waitMillis);
                } catch (Throwable error) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Throwable error) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return httpResponse;
        } else {
            // Any other status, such as 404 or 500, is returned with no URL and a wait time of 0.
            return new HttpResponse(responseCode, null, 0L);
        }
    }

    public boolean handleCommitContent(TaggedWrapper wrapper, int flags, Bundle bundle) {
        // Runs only on API 25+ and only when the read-URI-permission grant flag is set.
        // Permission is requested before any content is built, so a failed request returns false
        // and nothing reaches the view.
        AppCompatEditText editText = (AppCompatEditText) this.payload;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((ContentInfo2) wrapper.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The raw platform object goes into a copy of the extras, so the caller's bundle is
            // never modified.
            Parcelable parcelable = (Parcelable) ((ContentInfo2) wrapper.target).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The clip holds the description and a single item for the content URI.
        ContentInfo2 info = (ContentInfo2) wrapper.target;
        ClipData clipData = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        androidx.core.view.c_2 builder;
        // Both branches carry the same clip and the same source, SOURCE_INPUT_METHOD, so receivers
        // see identical content whichever path builds it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new ClipDataCompat(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            androidx.core.view.d_2 fallback = new androidx.core.view.d_2();
            builder = fallback;
            fallback.b = clipData;
            fallback.c = ContentInfo.SOURCE_INPUT_METHOD;
        }
        // The link URI and the extras, which may still be null, are set on whichever builder was
        // chosen.
        builder.p(info.getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when the view consumes all of the content, since performReceiveContent
        // returns null only when nothing is left over.
        return ViewCompat.performReceiveContent(editText, builder.build()) == null;
    }

    /**
     * This constructor takes payload before kind, the reverse order of the other constructor.
     */
    public TaskDispatcher(PlaybackEvent event, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
