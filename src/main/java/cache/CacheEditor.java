/*
 * Bundles several unrelated helpers into one class: each constructor fixes kind and gives the
 * shared fields owner, state, extra and flag their own roles, and each method casts those fields
 * to the types its kind set up. Kinds 0 and 8 edit one entry of a file cache and finish it through
 * abort or commit. Kind 1 caches one SharedPreferences string, kind 2 accepts key-value pairs and
 * keeps at most one scheduled write in its slot, kind 4 reports lifecycle changes over the
 * "flutter/lifecycle" channel, and kind 7 wraps track outputs by id. Calling a method on an editor
 * of another kind hands it fields of the wrong type, so its casts throw.
 */
package cache;

import app.camera.f3_2;

import app.dispatch.j1_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.firebase.messaging.u_2;

import f9.b0_2;

import h3.v_2;
import h3.x_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import k0.n0_2;

import o.c3_2;

import s7.m_2;

import service.CallbackTask;

import u3.j;
import u3.o_2;

import w4.i_2;
import w4.l_2;

import z3.d0_2;
import z3.p_2;
import io.flutter.embedding.engine.dart.DartExecutor;

public final class CacheEditor implements p_2 {
    /**
     * Set once by each constructor; abort and commit use 0 for the e_2 cache and treat every other
     * value as the xd.d_2 cache.
     */
    public final int kind;
    public final Object owner;
    public Object state;
    public Object extra;
    public boolean flag;

    public CacheEditor(j1_2 prefsHost, String key) {
        kind = 1;
        this.owner = prefsHost;
        b0_2.d(key);
        this.state = key;
    }

    /**
     * Finishes the edit as failed by passing false to the owning cache's a, with the same kind
     * split as commit.
     */
    public void abort() throws IOException {
        switch (kind) {
            case 0:
                e_2.a((e_2) owner, this, false);
                return;
            default:
                xd.d_2.a((xd.d_2) owner, this, false);
                return;
        }
    }

    /**
     * Kind 0 commits as successful. For the other cache, a set flag finishes the edit as failed and
     * passes the entry key to t. Otherwise the edit is committed as successful.
     */
    public void commit() throws IOException {
        if (kind == 0) {
            e_2.a((e_2) owner, this, true);
            return;
        }
        xd.d_2 cache = (xd.d_2) this.owner;
        if (this.flag) {
            xd.d_2.a(cache, this, false);
            cache.t(((xd.b_2) this.state).a);
        } else {
            xd.d_2.a(cache, this, true);
        }
    }

    public File getFile() {
        File file;
        // Locks the owning cache so the ownership check and the writes below cannot interleave
        // with other threads using that cache.
        synchronized ((e_2) this.owner) {
            d_2 entry = (d_2) this.state;
            // Only the editor recorded in the entry's f may hand out the file; a finished or
            // replaced editor gets IllegalStateException.
            if (entry.f != this) {
                throw new IllegalStateException();
            }
            // Marks slot 0 of the array the constructor made when e was false, recording that file
            // 0 was handed out.
            if (!entry.e) {
                ((boolean[]) this.extra)[0] = true;
            }
            file = entry.d[0];
            ((e_2) this.owner).a.mkdirs();
        }
        return file;
    }

    public OutputStream newOutputStream() {
        xd.a_2 outputStream;
        synchronized ((xd.d_2) this.owner) {
            xd.b_2 entry = (xd.b_2) this.state;
            if (entry.d != this) {
                throw new IllegalStateException();
            }
            if (!entry.c) {
                ((boolean[]) this.extra)[0] = true;
            }
            File file = entry.b(0);
            FileOutputStream fileOutputStream;
            // A missing parent directory makes the first open fail; the directory is then created
            // and the open tried exactly once more.
            try {
                fileOutputStream = new FileOutputStream(file);
            } catch (FileNotFoundException unused) {
                ((xd.d_2) this.owner).a.mkdirs();
                try {
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException unused2) {
                    // If the second open also fails, the shared stream in xd.d_2.p is returned
                    // instead of an exception.
                    return xd.d_2.p;
                }
            }
            outputStream = new xd.a_2(this, fileOutputStream);
        }
        return outputStream;
    }

    public void updateLifecycleState(re.a_2 state, boolean hasFocus) {
        re.a_2 previous = (re.a_2) this.state;
        // Does nothing when both the raw state and the focus match the previous call; with no
        // state at all, only the focus is recorded.
        if (previous != state || hasFocus != this.flag) {
            if (state == null && previous == null) {
                this.flag = hasFocus;
                return;
            }
            re.a_2 newState;
            switch (state.ordinal()) {
                case 0:
                case 2:
                case 3:
                case 4:
                    newState = state;
                    break;
                case 1:
                    // A resumed state without focus is reported as inactive.
                    if (hasFocus) {
                        newState = re.a_2.RESUMED;
                    } else {
                        newState = re.a_2.INACTIVE;
                    }
                    break;
                default:
                    newState = null;
                    break;
            }

            // The raw state and focus are kept for the next comparison, while extra keeps the last
            // state actually sent.
            this.state = state;
            this.flag = hasFocus;
            // Sends only when the derived state changes: with the ordinal-1 state, losing focus
            // sends "AppLifecycleState.inactive", and regaining it sends
            // "AppLifecycleState.resumed". Locale.ROOT keeps the lower-casing the same on every
            // device locale.
            if (newState != this.extra) {
                ((u_2) this.owner).C("AppLifecycleState." + newState.name().toLowerCase(Locale.ROOT), null);
                this.extra = newState;
            }
        }
    }

    public void dispatchPendingFrame() {
        x_2 surface = (x_2) this.owner;
        // Posts one n0_2 task per set flag and clears the flag afterwards, so repeated calls do
        // nothing until it is set again.
        if (!this.flag) {
            return;
        }
        surface.c(new n0_2(3, this));
        this.flag = false;
    }

    public boolean putCacheEntry(String key, String value) {
        synchronized (this) {
            // If the map's b rejects the pair, false is returned and nothing is scheduled;
            // otherwise the mark is set to true on the same map.
            if (!((hc.e_2) ((AtomicMarkableReference) this.state).getReference()).b(key, value)) {
                return false;
            }
            AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) this.state;
            atomicMarkableReference.set((hc.e_2) atomicMarkableReference.getReference(), true);
        }
        a1.d_2 callable = new a1.d_2(21, this);
        AtomicReference atomicReference = (AtomicReference) this.extra;
        // Schedules the write only if no other write is pending.
        do {
            if (atomicReference.compareAndSet(null, callable)) {
                ((gc.c_2) ((c3_2) this.owner).b).b.a(callable);
                return true;
            }
        } while (atomicReference.get() == null);
        return true;
    }

    public String getStoredString() {
        // Reads the preference only on the first call; a missing key caches null, and flag, not
        // the value, records that the read happened.
        if (!this.flag) {
            this.flag = true;
            this.extra = ((j1_2) this.owner).u().getString((String) this.state, null);
        }
        return (String) this.extra;
    }

    @Override
    public void i() {
        // Forwards to the wrapped output; once p has handed out any track whose type is not 3,
        // every wrapped l_2 also gets its i field set to true.
        SparseArray trackOutputs = (SparseArray) this.owner;
        ((p_2) this.state).i();
        if (this.flag) {
            for (int i = 0; i < trackOutputs.size(); i++) {
                ((l_2) trackOutputs.valueAt(i)).i = true;
            }
        }
    }

    public void saveString(String value) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // getStoredString sees the new value whether or not it has read before.
        SharedPreferences.Editor edit = ((j1_2) this.owner).u().edit();
        edit.putString((String) this.state, value);
        edit.apply();
        this.extra = value;
    }

    @Override
    public void m(z3.x_2 seekMap) {
        ((p_2) this.state).m(seekMap);
    }

    @Override
    public d0_2 p(int id, int type) {
        SparseArray trackOutputs = (SparseArray) this.owner;
        p_2 output = (p_2) this.state;
        if (type != 3) {
            this.flag = true;
            return output.p(id, type);
        }
        // Type-3 tracks are wrapped once per id: a repeated id returns the cached l_2, and a new
        // id wraps the output's track with the factory from extra.
        l_2 trackOutput = (l_2) trackOutputs.get(id);
        if (trackOutput != null) {
            return trackOutput;
        }
        l_2 newTrackOutput = new l_2(output.p(id, type), (i_2) this.extra);
        trackOutputs.put(id, newTrackOutput);
        return newTrackOutput;
    }

    public CacheEditor(DartExecutor executor) {
        kind = 4;
        Object channel = new u_2(executor, "flutter/lifecycle", se.x_2.b, null);
        // flag starts true, so a first call with no state and focus true changes nothing.
        this.flag = true;
        this.owner = channel;
        this.state = null;
        this.extra = null;
    }

    public CacheEditor(p_2 output, i_2 factory) {
        kind = 7;
        this.state = output;
        this.extra = factory;
        this.owner = new SparseArray();
    }

    public CacheEditor(Context context, Looper looper, Looper looper2, l3.x_2 listener, v_2 clock) {
        kind = 3;
        // Keeps the application context, which lives as long as the process, rather than the
        // context passed in.
        this.state = context.getApplicationContext();
        this.owner = clock.a(looper, null);
        this.extra = new l3.a_2(this, clock.a(looper2, null), listener);
    }

    public CacheEditor(c9.h_2 provider, m_2 manager) {
        kind = 5;
        this.owner = new CallbackTask(1, this);
        this.extra = provider;
        this.state = manager;
    }

    public CacheEditor(c3_2 metadata, boolean large) {
        this.kind = 2;
        this.owner = metadata;
        this.extra = new AtomicReference<>(null);
        this.flag = large;
        // Holds 8192 entries when large is true and 1024 otherwise; the mark starts false until
        // putCacheEntry accepts an entry.
        hc.e_2 keysMap = new hc.e_2(large ? 8192 : 1024);
        this.state = new AtomicMarkableReference<>(keysMap, false);
    }

    public CacheEditor(xd.d_2 cache, xd.b_2 entry) {
        this.kind = 8;
        this.owner = cache;
        this.state = entry;
        if (!entry.c) {
            // The per-index boolean array, sized by the cache's g, exists only when c is false;
            // otherwise extra stays null. The kind-0 constructor does the same using e.
            this.extra = new boolean[cache.g];
        } else {
            this.extra = null;
        }
    }

    public CacheEditor(e_2 cache, d_2 entry) {
        this.kind = 0;
        this.owner = cache;
        this.state = entry;
        if (!entry.e) {
            this.extra = new boolean[cache.g];
        } else {
            this.extra = null;
        }
    }

    public CacheEditor(Context context, o_2 selector, Boolean bool) {
        kind = 6;
        AudioManager audioManager;
        if (context == null) {
            audioManager = null;
        } else {
            audioManager = f3.c_2.b(context);
        }
        // The spatializer is watched only when an AudioManager was obtained and bool is null or
        // false; otherwise every field stays null and flag false.
        if (audioManager != null && (bool == null || !bool)) {
            Spatializer spatializer = audioManager.getSpatializer();
            this.state = spatializer;
            // flag is true when the current immersive audio level is anything but zero.
            this.flag = spatializer.getImmersiveAudioLevel() != 0;
            j listener = new j(selector);
            this.owner = listener;
            Looper looper = Looper.myLooper();
            h3.a_2.j(looper);
            Handler handler = new Handler(looper);
            this.extra = handler;
            spatializer.addOnSpatializerStateChangedListener(new f3_2(1, handler), listener);
        } else {
            this.state = null;
            this.flag = false;
            this.extra = null;
            this.owner = null;
        }
    }
}
