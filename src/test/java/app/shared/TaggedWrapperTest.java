/*
 * Exercises TaggedWrapper in several roles, each set up by the tag and target passed to its
 * constructor: menu-item selection, a callback binder call, profile-installer results, cached
 * settings, audio sink errors and cascading-menu hover. The last test covers how a socket client
 * sends a packet that carries bytes. Robolectric supplies the Android classes and main looper.
 * Proxies and anonymous subclasses record what each path delivers, so the assertions check both
 * the result and the order of the calls.
 */
package app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.dispatch.DefaultLinkResolver;

import appbar.AppBarMenuListener;

import callbacks.CallbackApi;
import callbacks.CallbackClient;
import callbacks.CallbackServiceProxy;
import audio.SinkErrorListener;

import common.AudioEventDispatcher;
import common.AudioRenderer;

import engine.EngineTransport;
import engine.ReadyState;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuInfo;
import menu.MenuItemModel;
import menu.MenuModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import packets.Packet;

import parser.EnginePacket;

import settings.Settings;

import socket.SocketClient;
import socket.SocketEngine;
import storage.FileStorePaths;

import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest {
    @Test
    public void menuItemsGoThroughEachMenuCallback() {
        Context context = RuntimeEnvironment.getApplication();
        List<MenuItem> selected = new ArrayList<>();
        // The proxy answers every method with a Boolean; onMenuItemSelected records its item and
        // returns true, and every other method returns false.
        Window.Callback window = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Window.Callback.class},
                (proxy, method, args) -> method.getName().equals("onMenuItemSelected") && selected.add((MenuItem) args[1]));
        // getMenu returns null; only the window callback of this action bar matters to the test.
        actionbar.ToolbarActionController actionBar = new actionbar.ToolbarActionController() {
            @Override
            public android.view.Menu getMenu() {
                return null;
            }
        };
        actionBar.windowCallback = window;
        Toolbar toolbar = new Toolbar(context);
        // Completes the chain the selection travels: menu view, TaggedWrapper with tag 1, toolbar,
        // AppBarMenuListener, action bar and window callback.
        toolbar.I = new AppBarMenuListener(actionBar);
        ActionMenuView menuView = new ActionMenuView(context);
        menuView.A = new TaggedWrapper(1, toolbar);
        MenuItem item = new RoboMenuItem(7);

        // With tag 2 the selection passes along the whole chain and reaches the window callback,
        // so the item is recorded.
        assertTrue(new TaggedWrapper(2, menuView).onMenuItemSelected(null, item));
        assertEquals(List.of(item), selected);
        // A listener that returns true handles the item before the window callback, so the call
        // still answers true but `selected` stays at one item.
        toolbar.G.b.add(menuItem -> true);
        assertTrue(new TaggedWrapper(2, menuView).onMenuItemSelected(null, item));
        assertEquals(1, selected.size());
        // Tag 3 on the same menu view answers false, and so does the wrapper from app.wrapper with
        // tag 4 on the toolbar.
        assertFalse(new TaggedWrapper(3, menuView).onMenuItemSelected(null, item));
        MenuCallback toolbarCallback = new app.wrapper.TaggedWrapper(4, (Object) toolbar);
        assertFalse(toolbarCallback.onMenuItemSelected(null, item));
    }

    @Test
    public void callbackBinderCallCompletesTheTaskWithTheServicesAnswer() {
        // The service checks the interface token, reads the callback binder, and answers it
        // one-way on FIRST_CALL_TRANSACTION with "answer to call <code>".
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("callback.service");
                IBinder callback = data.readStrongBinder();
                Parcel answer = Parcel.obtain();
                answer.writeValue("answer to call " + code);
                callback.transact(IBinder.FIRST_CALL_TRANSACTION, answer, null, IBinder.FLAG_ONEWAY);
                answer.recycle();
                return true;
            }
        };
        CallbackServiceProxy proxy = new CallbackServiceProxy(service, "callback.service");
        List<Object> results = new ArrayList<>();

        // The single result "answer to call 1" shows the call was made with transaction code 1,
        // the value of FIRST_CALL_TRANSACTION, and that its answer completed the task.
        new TaggedWrapper(new CallbackApi(), null).accept((CallbackClient) () -> proxy, (TaskSource) results::add);

        assertEquals(List.of("answer to call 1"), results);
    }

    @Test
    public void profileInstallerResultsAreLoggedAndStored() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // An ordered pending result is attached so that the receiver can take result codes, which
        // the assertions below read back.
        receiver.setPendingResult(ReflectionHelpers.callStaticMethod(ShadowBroadcastPendingResult.class, "create", ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, null), ClassParameter.from(Bundle.class, null), ClassParameter.from(boolean.class, true)));
        TaggedWrapper callback = new TaggedWrapper(5, receiver);
        // Code 1 sets the result code and is logged at debug level as "RESULT_INSTALL_SUCCESS";
        // code 7 with an error is logged at error level as "RESULT_IO_EXCEPTION", with that same
        // exception attached.
        callback.onResultReceived(1, null);
        assertEquals(1, receiver.getResultCode());
        IOException error = new IOException("disk");
        callback.onResultReceived(7, error);
        assertEquals(7, receiver.getResultCode());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertSame(error, logs.get(1).throwable);
    }

    @Test
    public void cachedSettingsAreReadAndParsedByTheirVersion() throws Exception {
        FileStorePaths paths = new FileStorePaths();
        paths.filesDir = RuntimeEnvironment.getApplication().getFilesDir();
        TaggedWrapper cache = new TaggedWrapper(paths);
        // With no settings file yet, the read gives null rather than failing.
        assertNull(cache.readCachedSettings());

        File file = new File((File) paths.filesDir, "com.crashlytics.settings.json");
        Files.write(file.toPath(), "{\"settings_version\":3,\"cache_duration\":60}".getBytes(StandardCharsets.UTF_8));
        TaggedWrapper parser = new TaggedWrapper(22, new DefaultLinkResolver());
        // At version 3 the cache_duration of 60 seconds is kept.
        Settings settings = parser.parseSettings(cache.readCachedSettings());
        assertEquals(3, settings.settingsVersion);
        assertEquals(60, settings.cacheDurationSeconds);

        // At version 2 the given 60 is not used, and the parsed duration is 3600 seconds.
        settings = parser.parseSettings(new JSONObject("{\"settings_version\":2,\"cache_duration\":60}"));
        assertEquals(2, settings.settingsVersion);
        assertEquals(3600, settings.cacheDurationSeconds);

        // A file holding malformed JSON also reads back as null.
        Files.write(file.toPath(), "{".getBytes(StandardCharsets.UTF_8));
        assertNull(cache.readCachedSettings());
    }

    @Test
    public void audioSinkErrorReachesTheRenderersListenerOnItsHandler() {
        List<Exception> errors = new ArrayList<>();
        AudioRenderer renderer = new AudioRenderer();
        // The dispatcher delivers through a main-looper handler, so the error only arrives once
        // that looper runs.
        renderer.eventDispatcher = new AudioEventDispatcher(new Handler(Looper.getMainLooper()), (SinkErrorListener) errors::add);
        IllegalStateException error = new IllegalStateException("underrun");
        new TaggedWrapper(0, renderer).onSinkError(error);
        // Idling the main looper lets the posted delivery run before `errors` is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error), errors);
    }

    @Test
    public void hoveringAnItemWithASubmenuClosesTheNextMenuAndPerformsTheItem() {
        List<String> calls = new ArrayList<>();
        MenuModel first = menu("first", calls);
        MenuModel second = menu("second", calls);
        // The item reports id 7 and answers true to every other method.
        MenuItemModel item = (MenuItemModel) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MenuItemModel.class},
                (proxy, method, args) -> method.getName().equals("getItemId") ? (Object) 7 : (Object) true);
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        popup.menuInfos.add(new MenuInfo(first));
        popup.menuInfos.add(new MenuInfo(second));
        // Nothing runs at once; the work is delayed on the popup's handler, which is why `calls`
        // is still empty.
        new TaggedWrapper(0, popup).onItemHoverEnter(first, item);
        assertTrue(calls.isEmpty());
        // After 200 ms of looper time, the later menu in menuInfos is closed first, and then the
        // hovered menu performs the item's id 7.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(List.of("second close", "first performIdentifierAction 7"), calls);
    }

    /**
     * Builds a menu that records close and performIdentifierAction calls as "<name> <method>",
     * adding the first argument when there is one, and returns true from methods that return
     * boolean and null from all others.
     */
    private MenuModel menu(String name, List<String> calls) {
        return (MenuModel) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MenuModel.class}, (proxy, method, args) -> {
            if (method.getName().equals("close") || method.getName().equals("performIdentifierAction")) {
                calls.add(name + " " + method.getName() + (args == null ? "" : " " + args[0]));
            }
            return method.getReturnType() == boolean.class ? (Object) true : null;
        });
    }

    @Test
    public void sentPacketGoesOutAsItsTextAndBytesThenOneSentMeanwhile() {
        SocketClient client = new SocketClient();
        client.engine = new SocketEngine();
        // OPEN lets send hand packets straight to the transport instead of holding them back.
        client.engine.readyState = ReadyState.OPEN;
        Packet meanwhile = new Packet(2, new JSONArray().put("hi"));
        // Sends another packet from inside the first send, so the client is asked to send again
        // while it is still sending.
        EngineTransport transport = new EngineTransport() {
            @Override
            public void send(EnginePacket[] packets) {
                super.send(packets);
                // The app sends again while the first packet is still going out.
                if (sent.size() == 1) {
                    client.send(meanwhile);
                }
            }
        };
        client.engine.useTransport(transport);
        byte[] bytes = {1, 2};
        // Packet type 2 holding bytes goes out as the text "51-…" with a placeholder for the byte
        // array (type 5, one attachment) and then the bytes. The packet sent meanwhile follows
        // only after both, and the client is no longer sending at the end.
        client.send(new Packet(2, new JSONArray().put("file").put(bytes)));
        List<Object> written = new ArrayList<>();
        transport.sent.forEach(packet -> written.add(packet.data));
        assertEquals(List.of("51-[\"file\",{\"_placeholder\":true,\"num\":0}]", bytes, "2[\"hi\"]"), written);
        assertFalse(client.sending);
    }
}
