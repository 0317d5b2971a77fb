/*
 * Wraps one untyped target object and implements many unrelated interfaces over it; each method
 * casts target to the type it needs, so only the methods that match the object a wrapper was built
 * with can run without a ClassCastException. The kind field records which role a wrapper plays:
 * the constructors set it, and get, equals, hashCode and toString branch on it. Roles include
 * reading bytes from a stream or array, copying a stream to a file, forwarding image reader and
 * plane calls, menu and toolbar callbacks, reconnect handling, text-input client updates and a
 * lock-free failure state cell. Checked exceptions from stream work escape unchecked through
 * rethrow.
 */
package app.wrapper;

import android.graphics.Rect;
import android.media.Image;
import android.os.Parcel;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.c1_2;

import com.google.android.gms.internal.measurement.l4_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import api.ApiClient;
import api.ApiHost;
import api.ApiRequest;
import api.ResultBinder;
import api.ServiceProxy;

import cache.TimedCache;

import callbacks.TaggedCallback;

import components.Component;
import components.ComponentHandle;

import crypto.CryptoSettings;

import encoding.DataEncoder;
import encoding.EncodeOptions;

import errors.ConnectionError;

import events.Subscription;

import failures.ErrorFailure;
import failures.Failure;
import failures.NoFailure;
import failures.RankedFailure;
import failures.ResetFailure;

import flow.StateCell;
import flow.StateCells;

import flowsupport.Markers;

import format.FormatException;

import geometry.BoundsAccumulator;

import header.ByteReader;
import header.EndOfStreamException;

import imageinfo.FrameInfo;

import imagereader.ImageAvailableListener;
import imagereader.ImageSource;
import imagereader.TagBundle;

import imaging.ImageFrame;
import imaging.ImagePlane;
import imaging.ResolutionSpec;
import imaging.SizedImageFrame;

import markers.Marker;

import media.MediaConstants;

import menu.MenuCallback;
import menu.OptionsMenu;
import menu.PresenterCallback;
import menu.SubOptionsMenu;

import menuhost.MenuChangeListener;

import menuview.OverflowPresenter;
import menuview.ToolbarCallback;

import pager.PageListener;

import parcel.ParcelHelper;

import pool.BufferPool;

import providers.ObjectProvider;
import providers.TypedProvider;

import registry.ListenerRegistry;

import remote.ClientCall;

import session.EventRelay;
import session.SessionException;

import socket.ConnectionManager;
import socket.ReconnectTask;

import support.TagHolder;
import app.dispatch.TaskRunnable;

import tasks.TaskCompletion;

import textinput.EditingState;
import textinput.InputConfiguration;

public class TaggedWrapper implements DataEncoder, ClientCall, ObjectProvider, ImagePlane, ResultCallbackHolder.ResultCallback, PageListener, ByteReader, PresenterCallback, ToolbarCallback, MenuCallback, ImageSource {

    /**
     * Chooses the role; most methods ignore it and rely on target having the matching type.
     */
    public final int kind;
    /**
     * Not final, so the object behind a wrapper can be swapped after construction.
     */
    public Object target;

    public TaggedWrapper(int kind) {
        this.kind = kind;
        // Java matches cases regardless of order, so default applies only to kinds other than 13,
        // 26 and 25.
        switch (kind) {
            default:
                target = new TimedCache(500L);
                break;
            case 13:
                // The true flag makes the map keep access order rather than insertion order.
                target = new LinkedHashMap<>(0, 0.75f, true);
                break;
            case 26:
                target = StateCells.create(NoFailure.INSTANCE);
                break;
            case 25:
                target = new AtomicInteger(0);
                break;
        }
    }

    public TaggedWrapper (int kind,  Object instance) {
        this.kind = kind;
        target = instance;
    }

    /**
     * The flag is ignored and target stays null.
     */
    public TaggedWrapper(int kind, boolean instance) {
         this.kind = kind;
    }

    /**
     * The host is not stored; only the request is kept for accept.
     */
    public TaggedWrapper(ApiHost host, ApiRequest request) {
        kind = 7;
        target = request;
    }

    public TaggedWrapper(Size size, Rect crop, int rotation) {
        kind = 12;
        target = new ResolutionSpec(size, crop, rotation);
    }

    /**
     * Rejects null eagerly so that a kind 15 wrapper never holds a null target.
     */
    public static TaggedWrapper create(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new TaggedWrapper(15, instance);
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast only checks that the result is null or a Void; the value is not used.
        var result = (Void) obj;
    }

    @Override
    public void onPageScrolled(int position, float offset) {

    }

    @Override
    public boolean onItemSelected(OptionsMenu menu, MenuItem item) {
        return false;
    }

    @Override
    public void onCloseMenu(OptionsMenu menu, boolean allMenusAreClosing) {
        // A closing submenu closes its root menu with false, so the close is not reported as all
        // menus closing.
        if (menu instanceof SubOptionsMenu) {
            ((SubOptionsMenu)menu).parentMenu.getRootMenu().close(false);
        }

        var callback = ((OverflowPresenter)target).callback;
        if (callback == null) return;
        callback.onCloseMenu(menu, allMenusAreClosing);
    }

    @Override
    public boolean onOpenSubMenu(OptionsMenu menu) {
        OverflowPresenter presenter = (OverflowPresenter) target;
        // Opening the presenter's own root menu is refused.
        if (menu == presenter.menu) {
            return false;
        }

        ((SubOptionsMenu) menu).item.getClass();
        PresenterCallback cb = presenter.callback;

        if (cb != null)  {
            return cb.onOpenSubMenu(menu);
        }
        return false;
    }

    @Override
    public void onMenuChanged(OptionsMenu menu) {
        Toolbar toolbar = (Toolbar) target;
        OverflowPresenter presenter = toolbar.a.t;
        // Menu providers are only told while the overflow menu is not showing.
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (androidx.core.view.t_2 provider : (CopyOnWriteArrayList<androidx.core.view.t_2>) toolbar.G.b) {
                ((c1_2) provider).a.t(menu);
            }
        }
        // The listener is told on every change, whether or not the overflow is showing.
        MenuChangeListener listener = toolbar.c1;
        if (listener != null) {
            listener.onMenuChanged(menu);
        }
    }

    public void onReconnect(ConnectionError error) {
        // Target here is a TaskRunnable whose own target must be a ReconnectTask.
        ReconnectTask task = (ReconnectTask) ((TaskRunnable) target).target;
        if (error != null) {
            // On failure the reconnecting flag is cleared before reconnect is called again, and
            // reconnect_error is emitted after that call.
            ConnectionManager.LOGGER.fine("reconnect attempt error");
            ((ConnectionManager)task.manager).reconnecting = false;
            ((ConnectionManager)task.manager).reconnect();
            ((ConnectionManager)task.manager).emit("reconnect_error", error);
        } else {
            ConnectionManager.LOGGER.fine("reconnect success");
            var backoff = ((ConnectionManager)task.manager).backoff;

            // Attempts is read before the reset so the reconnect event reports how many attempts
            // were made, e.g. 3 rather than 0.
            var attempts = backoff.attempts;

            ((ConnectionManager)task.manager).reconnecting = false;
            backoff.attempts = 0;
            ((ConnectionManager)task.manager).emit("reconnect", new Object[] {attempts});
        }
    }

    public void onEvent(EventRelay relay){
    }

    public void onUpdate(EventRelay relay) {
    }

    @Override
    public void accept(Object clientObject, Object taskObject) {
        var client = (ApiClient)clientObject;
        var task = (TaskCompletion)taskObject;
        var binder = new ResultBinder(task, 1);
        ApiRequest request = (ApiRequest) target;
        var service = (ServiceProxy) client.getService();
        Parcel parcel = Parcel.obtain();
        // Parcel reads happen in write order, so the token, result binder, request and trailing
        // null binder must stay in this sequence.
        parcel.writeInterfaceToken(service.g);
        parcel.writeStrongBinder(binder);
        ParcelHelper.writeParcelable(parcel, request);
        parcel.writeStrongBinder(null);
        service.a(2, parcel);
    }

    @Override
    public ImageFrame acquireLatestImage() {
        // Null from the underlying reader passes through wrapImage as null.
        return wrapImage(((l4_2)target).acquireLatestImage());
    }

    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane) target).getBuffer();
    }

    @Override
    public void close() {
        ((l4_2) target).close();
    }

    @Override
    public int getRowStride() {
        return ((Image.Plane)target).getRowStride();
    }

    @Override
    public int getImageFormat() {
        return ((l4_2) target).e();
    }

    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        ((l4_2) target).f(new TaggedCallback(this, 13, listener), executor);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 8:
                Component component = (Component) ((TypedProvider) target).get();
                return new ComponentHandle(component);
        }
        return target;
    }

    @Override
    public int getHeight() {
        return ((l4_2) target).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((l4_2) target).getSurface();
    }

    @Override
    public int getWidth() {
        return ((l4_2) target).getWidth();
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 12: return ((ResolutionSpec)target).hashCode();
        }
        return super.hashCode();
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((l4_2) target).i();
    }

    @Override
    public int readUint16() throws EndOfStreamException {
        // Java evaluates the left operand first, so the first byte is the high byte: bytes 0x12
        // then 0x34 give 0x1234 (4660).
        return readUint8() << 8 | readUint8();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public int getPixelStride() {
        return ((Image.Plane)target).getPixelStride();
    }

    @Override
    public short readUint8() throws EndOfStreamException {
        try {
            int b = ((InputStream) target).read();
            // End of stream is turned into EndOfStreamException instead of returning -1.
            if (b == -1) {
                throw new EndOfStreamException();
            }
            return (short) b;
        } catch (Throwable t) {
            // IOException is rethrown unchanged but without a throws declaration.
            throw rethrow(t);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        try {
            ((ImageFrame) target).close();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        boolean success = false;
        InputStream stream = (InputStream) data;
        // A 64 KiB scratch buffer is borrowed from the pool and returned in finally on every path.
        byte[] buf = (byte[]) ((BufferPool)target).get(65536, byte[].class);
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int readBytes;
            // The input stream is not closed here; that stays with the caller.
            while ((readBytes = stream.read(buf)) != -1) {
                os.write(buf, 0, readBytes);
            }
            os.close();
            success = true;
        } catch (IOException e) {
            // A failed write returns false; it is logged only when debug logging is on for the
            // StreamEncoder tag.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            ((BufferPool)target).put(buf);
        }
        return success;
    }

    @Override
    public int read(int byteCount, byte[] b) throws EndOfStreamException {
        try {
            int totalBytesRead = 0;
            int bytesRead = 0;
            // A short read is retried until byteCount bytes arrive or the stream ends.
            while (totalBytesRead < byteCount) {
                bytesRead = (((InputStream) target).read(b, totalBytesRead, byteCount - totalBytesRead));
                if (bytesRead == -1) {
                    break;
                }
                totalBytesRead += bytesRead;
            }

            // Reaching the end after some bytes returns the partial count, e.g. 4 for a request of
            // 10. Only an end with nothing read throws. A byteCount of 0 reads nothing and returns
            // 0.
            if (totalBytesRead == 0 && bytesRead == -1) {
                throw new EndOfStreamException();
            }
            return totalBytesRead;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onPageStateChanged(int state) {

    }

    @Override
    public long skip(long byteCount) {
        try {
            InputStream is = (InputStream) target;
            // A negative count skips nothing.
            if (byteCount < 0) {
                return 0L;
            }
            long toSkip = byteCount;
            while (toSkip > 0) {
                long read = is.skip(toSkip);
                // InputStream.skip may return 0 before the end, so one byte is read to tell a
                // stall from end of stream.
                if (read <= 0) {
                    if (is.read() == -1) {
                        break;
                    } else {
                        read = 1;
                    }
                }
                toSkip -= read;
            }
            // Returns the bytes really skipped: asking for 100 with 30 left gives 30.
            return byteCount - toSkip;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int getMaxImages() {
        return ((l4_2) target).t();
    }

    @Override
    public ImageFrame acquireNextImage() {
        return wrapImage(((l4_2) target).u());
    }

    /**
     * Returns null for a null image. Otherwise the size comes from the image's width and height,
     * and tags are copied from its metadata.
     */
    public static SizedImageFrame wrapImage(ImageFrame image) {
        if (image == null) {
            return null;
        }
        return new SizedImageFrame(image, new Size(image.getWidth(), image.getHeight()), new FrameInfo(new TagHolder(null, TagBundle.EMPTY, image.getMetadata().getTags())));
    }

    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            // Kind 12 wrappers compare by their ResolutionSpec, matching hashCode; other kinds
            // keep identity equality. The other wrapper's kind is not checked, only its target.
            case 12: return obj instanceof TaggedWrapper && ((ResolutionSpec)target).equals(((TaggedWrapper) obj).target);
        }
        return super.equals(obj);
    }

    /**
     * T is inferred as RuntimeException at call sites, so any throwable, checked or not, escapes
     * undeclared. The method never returns; the return type lets callers write throw rethrow(t) to
     * end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;  // rethrow as unchecked
    }

    @Override
    public String toString() {
        switch (kind) {
            case 12: return ((ResolutionSpec)target).toString();
        }
        return super.toString();
    }

    /**
     * True only for '0' to '9', '#' and '*'.
     */
    public static boolean isDialKey(int ch) {
        return (ch >= '0' && ch <= '9')
                || ch == '#'
                || ch == '*';
    }

    public int readSmallUint(int offset) {
        byte[] data = (byte[]) target;
        // Reads four bytes little-endian from a byte array target. The top byte is not masked, so
        // its sign bit becomes the int's sign.
        int low = data[offset] & 0xff | (data[offset + 1] & 0xff) << 8 | (data[offset + 2] & 0xff) << 16;
        int value = data[offset + 3] << 24 | low;
        // A set top bit makes the value negative and is rejected: bytes 00 00 00 80 throw, bytes
        // 01 00 00 00 give 1.
        if (value < 0) {
            throw new FormatException(null, "Encountered small uint that is out of range at offset 0x%x", offset);
        }
        return value;
    }

    public int readUshort(int offset) {
        byte[] data = (byte[]) target;
        int low = data[offset] & 0xff;
        // Little-endian and unsigned: bytes 0x34 then 0x12 give 0x1234, in range 0 to 65535.
        return (data[offset + 1] & 0xff) << 8 | low;
    }

    public void setClient(int id, InputConfiguration configuration) {
        io.flutter.plugin.editing.m_2 plugin = (io.flutter.plugin.editing.m_2) target;
        plugin.d();
        plugin.f = configuration;
        plugin.e = new com.google.android.material.bottomsheet.e_2(id, 10, io.flutter.plugin.editing.l_2.FRAMEWORK_CLIENT);
        plugin.h.e(plugin);
        com.google.firebase.messaging.u_2 source;
        // The new plugin.h starts from the configuration's state source when one exists, else from
        // null.
        plugin.h = new io.flutter.plugin.editing.g_2((source = configuration.stateSource) != null ? (EditingState) source.d : null, plugin.a);
        plugin.e(configuration);
        // Setting plugin.i marks an input restart as pending; setEditingState performs it and
        // clears the flag.
        plugin.i = true;
        if ((io.flutter.plugin.editing.l_2) plugin.e.c == io.flutter.plugin.editing.l_2.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
            plugin.p = false;
        }
        plugin.m = null;
        plugin.h.a(plugin);
    }

    public void setEditableBounds(double width, double height, double[] transform) {
        io.flutter.plugin.editing.m_2 plugin = (io.flutter.plugin.editing.m_2) target;
        // min x, max x, min y, max y
        double[] bounds = new double[4];
        // The transform has 16 entries. It counts as affine when entries 3 and 7 are zero and
        // entry 15 is 1.
        boolean isAffine = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0;
        double translateX = transform[12];
        double scale = transform[15];
        // Both bounds start at the transformed origin: entries 12 and 13 divided by entry 15. The
        // accumulator then takes in the other three corners.
        bounds[0] = bounds[1] = translateX / scale;
        bounds[2] = bounds[3] = transform[13] / scale;
        BoundsAccumulator accumulator = new BoundsAccumulator(isAffine, transform, bounds);
        accumulator.include(width, 0.0);
        accumulator.include(width, height);
        accumulator.include(0.0, height);
        float density = plugin.a.getContext().getResources().getDisplayMetrics().density;
        double densityValue = density;
        // Mins are truncated and maxes rounded up, so the pixel rect covers the whole area. With
        // density 2, x bounds 10.2 to 20.3 give left 20 and right 41.
        plugin.m = new Rect((int) (bounds[0] * densityValue), (int) (bounds[2] * densityValue), (int) Math.ceil(bounds[1] * densityValue),
                (int) Math.ceil(bounds[3] * densityValue));
    }

    public void setEditingState(EditingState state) {
        io.flutter.plugin.editing.m_2 plugin = (io.flutter.plugin.editing.m_2) target;
        View view = plugin.a;
        // A restart already pending skips the comparison. The previous range is only compared when
        // it is non-empty and starts at or after 0.
        if (!plugin.i) {
            EditingState last = plugin.o;
            if (last != null) {
                int start = last.rangeStart;
                if (start >= 0) {
                    int end = last.rangeEnd;
                    if (end > start) {
                        int length = end - start;
                        int newEnd = state.rangeEnd;
                        int newStart = state.rangeStart;
                        // Input is restarted unless the range holds the same text as before.
                        boolean changed = true;
                        // Ranges of equal length with equal characters keep plugin.i false.
                        // Previous range 2 to 5 holding "abc" and new range 0 to 3 holding "abc"
                        // cause no restart.
                        if (length == newEnd - newStart) {
                            int offset = 0;
                            while (true) {
                                if (offset >= length) {
                                    changed = false;
                                    break;
                                }
                                if (last.text.charAt(offset + start) != state.text.charAt(offset + newStart)) {
                                    break;
                                }
                                offset++;
                            }
                        }
                        plugin.i = changed;
                    }
                }
            }
        }
        // The new state is stored and passed on before any restart, so the restart sees it.
        plugin.o = state;
        plugin.h.f(state);
        if (plugin.i) {
            plugin.b.restartInput(view);
            plugin.i = false;
        }
    }

    public void setPlatformViewClient(int id, boolean usesVirtualDisplay) {
        io.flutter.plugin.editing.m_2 plugin = (io.flutter.plugin.editing.m_2) target;
        View view = plugin.a;
        // With a virtual display the view takes focus and input restarts at once, which also
        // clears any pending restart.
        if (usesVirtualDisplay) {
            view.requestFocus();
            plugin.e = new com.google.android.material.bottomsheet.e_2(id, 10,
                    io.flutter.plugin.editing.l_2.VIRTUAL_DISPLAY_PLATFORM_VIEW);
            plugin.b.restartInput(view);
            plugin.i = false;
            return;
        }
        plugin.e = new com.google.android.material.bottomsheet.e_2(id, 10,
                io.flutter.plugin.editing.l_2.PHYSICAL_DISPLAY_PLATFORM_VIEW);
        plugin.j = null;
    }

    public CryptoSettings getExtra() {
        return null;
    }

    public Failure getState() {
        return (Failure) ((StateCell)target).getValue();
    }

    public SessionException getDelegate() {
        return (SessionException) target;
    }

    public UUID getServiceUuid() {
        return MediaConstants.SCHEME_UUID;
    }

    public int getStatus() {
        return 1;
    }

    public boolean accepts(String s) {
        return false;
    }

    public void unregister(Subscription callback) {
        // Retained subscriptions are never removed. Removal locks the listener list itself, so it
        // must not be changed without that lock elsewhere.
        if (!callback.retained) {
            ListenerRegistry registry = (ListenerRegistry) target;
            synchronized ((ArrayList) registry.listeners) {
                ((ArrayList<Subscription>) registry.listeners).remove(callback);
                return;
            }
        }
    }

    public void updateState(Failure newState) {
        // Rejects a null newState with the Kotlin null-check exception.
        Intrinsics.checkNotNullParameter(newState, "newState");
        var cell = (StateCell) target;

        Object oldState;
        Object newValue;

        // Compare-and-set loop: if another thread changes the cell between the read and the write,
        // the merge is recomputed from the fresh value.
        do {
            oldState = cell.getValue();
            var oldFailure = (Failure) oldState;
            newValue = oldFailure;

            // A reset or empty state is always replaced. A ranked failure is replaced only by a
            // higher level, e.g. stored level 2 gives way to 3 but not to 1. An ErrorFailure is
            // kept. Any other type throws.
            if ((oldFailure instanceof ResetFailure) || Intrinsics.areEqual(oldFailure, NoFailure.INSTANCE)) {
                newValue = newState;
            } else if (oldFailure instanceof RankedFailure) {
                if (newState.level > oldFailure.level) {
                    newValue = newState;
                }
            } else if (!(oldFailure instanceof ErrorFailure)) {
                throw new NoWhenBranchMatchedException();
            }

            // Null values are stored as a marker.
            Marker nullMarker = Markers.NULL;
            // Swapping null for the marker makes the compare match what the cell actually stores.
            if (oldState == null) {
                oldState = nullMarker;
            }
            if (newValue == null) {
                newValue = nullMarker;
            }

        } while (!(cell.compareAndSet(oldState, newValue)));
    }
}
