/*
 * A single class implements many unrelated callback interfaces, and each method casts the shared
 * target field to the type its role expects. The kind field, fixed by the constructor, picks the
 * branch in methods that two roles share, such as accept, get, onSuccess, onFailure,
 * onMenuItemSelected and onMenuModeChange. Each constructor sets kind and target together, so an
 * instance works only through the role it was built for; another role's method would cast target
 * to a type it does not have. findMissingUseCase and the recursive resolveFeatures check camera
 * feature requests against the bound use cases and the camera in target.
 */
package app.shared;

import app.bridge.WrapperHolder;
import app.camera.AppRegistry;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import appbar.AppBarController;
import appbar.AppBarMenuListener;

import audio.SinkErrorListener;

import callbacks.CallbackApi;
import callbacks.CallbackClient;
import callbacks.CallbackRequest;
import callbacks.CallbackServiceProxy;
import callbacks.ResultCallbackBinder;

import calls.RemoteCall;

import cameraerrors.CameraStateException;

import camerainfo.LensFacing;

import camerautil.FeatureGroupValidator;
import camerautil.Logger;
import camerautil.UseCaseChecks;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.messaging.m_2;

import common.AudioEventDispatcher;
import common.AudioRenderer;
import common.DispatchTask;

import compat.DiagnosticsCallback;
import compat.NodeInfo;
import compat.NodeProviderApi26;
import compat.NodeProviderBase;

import config.ConfigSource;

import contexts.ContextProvider;

import coroutines.SuspendContinuation;

import dart.DartMessenger;

import eventclock.EventClock;

import eventloop.EventLoop;

import events.SocketEventListener;

import featurekinds.FeatureKind;
import featurekinds.StabilizationFeature;

import features.FeatureRequest;

import fileutil.StreamUtils;

import flows.FlowSource;
import flows.ForwardingCollector;
import flows.SessionEvent;
import flows.UpstreamFlow;

import futures.FutureCallback;
import futures.TaggedRunnable;

import gms.RequestParams;
import gms.ServiceClient;

import groups.FeatureGroup;
import groups.FeatureType;

import holders.ValueHolder;

import imagedecoding.DecodeRequest;
import imagedecoding.HeaderDecodedListener;

import inject.Provider;

import inputcontent.InputContentInfoWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;

import loaders.ConfigLoader;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuInfo;
import menu.MenuItemModel;
import menu.MenuModel;

import messaging.BinaryReply;
import messaging.MessageBus;
import messaging.MessageHandler;
import messaging.TaskQueueOptions;

import oneway.OnewayClient;
import oneway.OnewayServiceProxy;

import org.json.JSONException;
import org.json.JSONObject;

import output.OutputSink;

import packets.Packet;

import parcels.ParcelHelper;

import pending.PendingAction;

import resolution.ResolutionResult;
import resolution.ResolvedFeature;
import resolution.UnsupportedGroup;
import resolution.UseCaseMismatch;

import runnables.TaggedTask;

import services.ServiceRegistry;

import settings.Settings;
import settings.SettingsTransform;

import socket.SocketClient;
import socket.SocketEngine;

import storage.FileStorePaths;

import support.ContextBinding;
import app.dispatch.DefaultLinkResolver;
import support.DelayedTask;
import support.TaskQueue;

import tasks.TaskSource;

import transforms.DefaultSettingsTransform;
import transforms.SettingsV3Transform;

import transport.TransportContextFactory;

import uptime.UptimeClock;

import usecases.AnalysisUseCase;
import usecases.CaptureUseCase;
import usecases.CloseableHandle;
import usecases.PreviewUseCase;
import usecases.SessionConfig;
import usecases.UseCase;

import util.LogHelper;

import viewactions.ViewAction;

import widget.ItemHoverListener;
import widget.MenuItemClickListener;
import widget.ToolbarMenuListener;

import writers.BufferedWriterSink;

// One class serving many callback roles; "kind" selects the behaviour where roles share a method.
public class TaggedWrapper implements RemoteCall, MenuCallback, DiagnosticsCallback, SocketEventListener,
        io.flutter.plugin.editing.a_2, Provider, MessageBus, FutureCallback, ItemHoverListener, ViewAction,
        MenuItemClickListener, FlowSource, SinkErrorListener {
    /**
     * Methods branch on the values 1, 3, 10 and 12, and every other value takes their default
     * branch; the constructors also give 0, 9, 14, 15 and 21.
     */
    public final int kind;
    /**
     * The object each role delegates to; its runtime type depends on which constructor ran, and
     * every method casts it without an instanceof check.
     */
    public Object target;

    /**
     * Stores kind and target as given, so the caller must pair the kind with a target of the type
     * that kind's methods cast to.
     */
    public TaggedWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Returns which use cases a feature needs when none of them is present, or null if the feature can be used.
    public static UseCaseMismatch findMissingUseCase(FeatureRequest feature, List useCases) {
        // Each of the four scans stops at its first match, so the list is walked at most four
        // times; an empty list leaves every flag false and any feature type then reports a
        // mismatch.
        boolean hasImageCapture = false;
        for (UseCase useCase : (List<UseCase>) useCases) {
            if (useCase instanceof CaptureUseCase) {
                hasImageCapture = true;
                break;
            }
        }
        boolean hasPreviewOrVideo = false;
        for (UseCase useCase : (List<UseCase>) useCases) {
            if (useCase instanceof PreviewUseCase || UseCaseChecks.isVideoCapture(useCase)) {
                hasPreviewOrVideo = true;
                break;
            }
        }
        // Used by FPS_RANGE and preview stabilization, which, unlike DYNAMIC_RANGE, also accept
        // image analysis.
        boolean hasStreamUseCase = false;
        for (UseCase useCase : (List<UseCase>) useCases) {
            if (useCase instanceof PreviewUseCase || useCase instanceof AnalysisUseCase
                    || UseCaseChecks.isVideoCapture(useCase)) {
                hasStreamUseCase = true;
                break;
            }
        }
        boolean hasVideoCapture = false;
        for (UseCase useCase : (List<UseCase>) useCases) {
            if (UseCaseChecks.isVideoCapture(useCase)) {
                hasVideoCapture = true;
                break;
            }
        }
        // Stays null when the feature's needs are met; otherwise holds the acceptable use cases
        // joined by " or ". For example an FPS_RANGE request with only a CaptureUseCase gets
        // PREVIEW, VIDEO_CAPTURE and IMAGE_ANALYSIS joined this way, as FeatureType's toString
        // renders them.
        String requiredUseCases = null;
        switch (feature.getType()) {
            case IMAGE_FORMAT:
                if (!hasImageCapture) {
                    requiredUseCases = FeatureType.IMAGE_CAPTURE.toString();
                }
                break;
            case DYNAMIC_RANGE:
                if (!hasPreviewOrVideo) {
                    requiredUseCases = FeatureType.PREVIEW + " or " + FeatureType.VIDEO_CAPTURE;
                }
                break;
            case FPS_RANGE:
                if (!hasStreamUseCase) {
                    requiredUseCases = FeatureType.PREVIEW + " or " + FeatureType.VIDEO_CAPTURE + " or "
                            + FeatureType.IMAGE_ANALYSIS;
                }
                break;
            case VIDEO_STABILIZATION:
                // Stabilization modes other than PREVIEW and ON impose no use-case requirement and
                // leave the result null.
                switch (((StabilizationFeature) feature).mode) {
                    case PREVIEW:
                        if (!hasStreamUseCase) {
                            requiredUseCases = FeatureType.PREVIEW + " or " + FeatureType.VIDEO_CAPTURE + " or "
                                    + FeatureType.IMAGE_ANALYSIS;
                        }
                        break;
                    case ON:
                        if (!hasVideoCapture) {
                            requiredUseCases = FeatureType.VIDEO_CAPTURE.toString();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case RECORDING_QUALITY:
                if (!hasVideoCapture) {
                    requiredUseCases = FeatureType.VIDEO_CAPTURE.toString();
                }
                break;
            default:
                // Any feature type not listed throws instead of being reported as usable.
                throw new NoWhenBranchMatchedException();
        }
        // A null return, not an empty mismatch, means the feature can be used with these use
        // cases.
        if (requiredUseCases != null) {
            return new UseCaseMismatch(requiredUseCases, feature);
        }
        return null;
    }

    @Override
    public Object collect(SessionEvent collector, SuspendContinuation continuation) {
        // The upstream flow held in target emits through a ForwardingCollector wrapped around the
        // caller's collector.
        Object toCollect = ((UpstreamFlow) target).collect(new ForwardingCollector(collector, 4), continuation);
        // Follows the Kotlin coroutine convention: when the upstream collect suspended, the
        // COROUTINE_SUSPENDED marker is passed back so the caller suspends too; any other return
        // means collection finished, and Unit is returned.
        return toCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? toCollect : Unit.INSTANCE;
    }

    /**
     * Ignores every result and reports it as not handled.
     */
    public boolean onResult(int action, int arg, Bundle bundle) {
        return false;
    }

    /**
     * Reads the settings file held in target and parses it as JSON; returns null when the file is
     * absent or when reading or parsing fails.
     */
    public JSONObject readCachedSettings() {
        boolean loggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        JSONObject settingsJson = null;
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        // Declared outside the try so the finally block can reach it; it stays null when the file
        // is missing, and is still passed to closeQuietly then.
        FileInputStream fileInputStream = null;
        try {
            File file = (File) target;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                fileInputStream = new FileInputStream(file);
                settingsJson = new JSONObject(StreamUtils.readString(fileInputStream));
            }
            // A missing file is not an error: settingsJson is still null here and is returned as
            // such.
            return settingsJson;
        } catch (Exception e) {
            // Any exception, including a JSONException from malformed content, is logged and
            // turned into a null result.
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
    }

    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean swipeLeft = false;
        // When b(view) returns false the view is left untouched and false is returned.
        if (swipeDismissBehavior.b(view)) {
            // The view moves left when direction is 0 under RTL or 1 under LTR, and moves right
            // otherwise.
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int direction = swipeDismissBehavior.f;
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                swipeLeft = true;
            }
            // The view is shifted by its full width, negated for a leftward swipe; a
            // 300-pixel-wide view swiped left is offset by -300.
            int width = view.getWidth();
            if (swipeLeft) {
                width = -width;
            }
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            // After the move and fade, the listener held in c, if there is one, is asked to hide
            // the view.
            WrapperHolder dismissListener = swipeDismissBehavior.c;
            if (dismissListener != null) {
                dismissListener.hideView(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public void accept(Object client, Object result) {
        // Both branches write the interface token and the request from target into a parcel and
        // send it with call code 1; they differ in how the task gets its result.
        try {
            switch (kind) {
                case 1: {
                    ServiceClient serviceClient = (OnewayClient) client;
                    TaskSource taskSource = (TaskSource) result;
                    x_2 proxy = (OnewayServiceProxy) serviceClient.getService();
                    RequestParams params = (RequestParams) target;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.g);
                    ParcelHelper.writeParcelable(parcel, params);
                    try {
                        // FLAG_ONEWAY makes this a one-way transaction, so no reply parcel is
                        // passed. The parcel is recycled even if transact throws.
                        proxy.f.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        parcel.recycle();
                    }
                    // The one-way call returns no answer, so the task is completed with null as
                    // soon as the parcel is sent.
                    taskSource.setResult(null);
                    return;
                }
                default: {
                    ServiceClient serviceClient = (CallbackClient) client;
                    TaskSource taskSource = (TaskSource) result;
                    // Here the task is not completed directly; it is handed to a
                    // ResultCallbackBinder that is written into the parcel ahead of the request.
                    ResultCallbackBinder callbackBinder = new ResultCallbackBinder(taskSource, 0);
                    x_2 proxy = (CallbackServiceProxy) serviceClient.getService();
                    CallbackRequest request = (CallbackRequest) target;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.g);
                    parcel.writeStrongBinder(callbackBinder);
                    ParcelHelper.writeParcelable(parcel, request);
                    proxy.a(1, parcel);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked failures, such as the RemoteException that transact may throw, leave accept
            // unwrapped even though accept declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The MessageBus methods forward to the DartMessenger in target; the overloads without a reply
     * or a task queue pass null in its place.
     */
    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        ((DartMessenger) target).send(channel, message, callback);
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 12 ignores success; every other kind runs the pending action held in target.
        switch (kind) {
            case 12:
                return;
            default:
                ((PendingAction) target).run();
                return;
        }
    }

    /**
     * Removes only the delayed tasks posted with this menu as their token, cancelling the task
     * onItemHoverEnter scheduled if its 200 ms have not yet passed.
     */
    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        ((DartMessenger) target).setMessageHandler(channel, handler, null);
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
        return ((DartMessenger) target).makeBackgroundTaskQueue(options);
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        ((DartMessenger) target).send(channel, message, null);
    }

    @Override
    public Object get() {
        // Each call builds a new object, so nothing is cached; kind 10 wraps the config source
        // held in the ValueHolder target in a ConfigLoader.
        switch (kind) {
            case 10: {
                ConfigSource source = (ConfigSource) ((ValueHolder) target).value;
                return new ConfigLoader(source);
            }
            default: {
                // Every other kind builds a TransportContextFactory from the context in the
                // ContextProvider target, with a fresh event clock and uptime clock on each call.
                Context context = (Context) ((ContextProvider) target).context;
                EventClock eventClock = new EventClock();
                UptimeClock uptimeClock = new UptimeClock();
                return new TransportContextFactory(context, eventClock, uptimeClock, 11);
            }
        }
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler callback, TaskQueue taskQueue) {
        ((DartMessenger) target).setMessageHandler(channel, callback, taskQueue);
    }

    public void processArgs(Object[] args) {
        SocketClient client = (SocketClient) this.target;
        // Each String and each byte array is scheduled as its own task on the event loop with the
        // client's engine; arguments of any other type are skipped.
        for (Object arg : args) {
            if (arg instanceof String) {
                SocketEngine engine = client.engine;
                String text = (String) arg;
                EventLoop.schedule(new TaggedTask(21, engine, text, false));
            } else if (arg instanceof byte[]) {
                SocketEngine engine = client.engine;
                byte[] bytes = (byte[]) arg;
                EventLoop.schedule(new TaggedRunnable(22, engine, bytes, false));
            }
        }
        // Because sending was just cleared, the oldest queued packet at index 0 is removed and
        // sent whenever the queue is non-empty; at most one packet is taken per call.
        client.sending = false;
        ArrayList sendQueue = client.sendQueue;
        if (!sendQueue.isEmpty() && !client.sending) {
            client.send((Packet) sendQueue.remove(0));
        }
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Kind 3 never handles a selection; other kinds treat the ActionMenuView's A listener as
        // another TaggedWrapper whose target is a Toolbar.
        switch (kind) {
            case 3:
                return false;
            default: {
                MenuItemClickListener overflowMenuCallbacks = ((ActionMenuView) target).A;
                if (overflowMenuCallbacks != null) {
                    Toolbar toolbar = (Toolbar) ((TaggedWrapper) overflowMenuCallbacks).target;
                    // The toolbar's G gets the first chance; only if it declines is the
                    // options-panel window callback asked through the listener in I, and with no
                    // such listener the item counts as unhandled.
                    boolean handled = toolbar.G.a(item);
                    if (!handled) {
                        ToolbarMenuListener menuListener = toolbar.I;
                        handled = menuListener != null
                                ? ((AppBarMenuListener) menuListener).actionBar.windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
                                : false;
                    }
                    if (handled) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public void onResultReceived(int code, Object data) {
        String message = "";
        // Codes not listed, such as 9, leave the message empty, yet it is still logged and the
        // code still stored.
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are failures and are logged at error level with data cast to the
        // Throwable that caused them; for every other code data is ignored and the message is
        // logged at debug level.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    /**
     * Always returns null, so no node is reported for any id.
     */
    public NodeInfo getInstallerResult(int id) {
        return null;
    }

    @Override
    public void onFailure(Throwable error) {
        // Kind 12 closes the handle in target only on failure, matching onSuccess, which does
        // nothing for that kind; other kinds ignore failures.
        switch (kind) {
            case 12:
                ((CloseableHandle) target).close();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) target;
        Handler handler = popup.handler;
        // Clearing every pending callback, not only this menu's, cancels a delayed task posted by
        // an earlier hover in any menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList menuInfos = popup.menuInfos;
        int size = menuInfos.size();
        int i = 0;
        // Linear search for the MenuInfo whose menu is the hovered one, compared by identity; i
        // ends as -1 when none matches.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((MenuInfo) menuInfos.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        // A menu that is not among the popup's open menus gets no delayed task.
        if (i == -1) {
            return;
        }
        int nextIndex = i + 1;
        // The entry after the hovered menu, or null when the hovered menu is the last one.
        MenuInfo nextInfo = nextIndex < menuInfos.size() ? (MenuInfo) menuInfos.get(nextIndex) : null;
        // The task runs 200 ms from now on the uptime clock and is posted with the menu as its
        // token, which onItemHoverExit removes by; leaving the item within 200 ms therefore
        // cancels it.
        handler.postAtTime(new DelayedTask(this, nextInfo, item, menu, 10, false), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // Kind 3 closes panel 108 when the toolbar's o() is true, and otherwise opens it only if
        // onPreparePanel agrees; other kinds forward to the ActionMenuView's v callback when one
        // is set.
        switch (kind) {
            case 3: {
                AppBarController controller = (AppBarController) target;
                Window.Callback callback = controller.windowCallback;
                if (controller.toolbarWrapper.toolbar.o()) {
                    callback.onPanelClosed(108, menu);
                } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    callback.onMenuOpened(108, menu);
                }
                return;
            }
            default: {
                MenuCallback menuCallback = ((ActionMenuView) target).v;
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(menu);
                }
                return;
            }
        }
    }

    public Bitmap decodeImage(ByteBuffer buffer, DecodeRequest request) {
        // The decoder reads straight from the buffer, and this wrapper is passed to the
        // HeaderDecodedListener used while decoding.
        ImageDecoder.Source source = ImageDecoder.createSource(buffer);
        try {
            return ImageDecoder.decodeBitmap(source, new HeaderDecodedListener(this));
        } catch (IOException e) {
            // An IOException is logged and gives null instead of propagating.
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e);
            return null;
        }
    }

    /**
     * Always returns null, whatever the focus type.
     */
    public NodeInfo findFocusedNode(int focusType) {
        return null;
    }

    public String buildCachePath(String name) {
        ServiceRegistry registry = (ServiceRegistry) this.target;
        // Joins the string in the registry's paths c, the platform separator and name; if c held
        // "base", name "x" would give "base/x" on Android.
        return StringsKt.append(new StringBuilder().append(((m_2) registry.paths).c), File.separator, name).toString();
    }

    // Tries the optional features by priority, keeping each one only if the resulting group stays supported.
    public ResolutionResult resolveFeatures(SessionConfig config, ArrayList candidates, int index, List selected) {
        // Base case: every candidate has been kept or skipped, so the required features plus the
        // chosen ones are checked as one group.
        if (index >= candidates.size()) {
            Set features = SetsKt.plus((Set) config.requiredFeatures, selected);
            Logger.debug("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + ((List) config.useCases));
            ArrayList featureKinds = new ArrayList(CollectionsKt.collectionSizeOrDefault(features, 10));
            Iterator it = features.iterator();
            while (it.hasNext()) {
                featureKinds.add(((FeatureRequest) it.next()).getType());
            }
            // A group may hold at most one request of each feature kind; two FPS ranges, for
            // example, reject the group before any camera check.
            Iterator it2 = CollectionsKt.distinct(featureKinds).iterator();
            while (it2.hasNext()) {
                FeatureKind featureKind = (FeatureKind) it2.next();
                ArrayList sameKind = new ArrayList();
                for (Object feature : features) {
                    if (((FeatureRequest) feature).getType() == featureKind) {
                        sameKind.add(feature);
                    }
                }
                if (sameKind.size() > 1) {
                    return UnsupportedGroup.INSTANCE;
                }
            }
            LensFacing cameraInfo = (LensFacing) target;
            FeatureGroup featureGroup = new FeatureGroup(features);
            // Each request is first checked on its own, then the whole group is validated against
            // the camera; either failure returns UnsupportedGroup instead of throwing.
            for (Object feature : features) {
                FeatureRequest request = (FeatureRequest) feature;
                if (!request.isSupported(config, cameraInfo)) {
                    Logger.debug("CameraInfoInternal", request + " is not supported.");
                    return UnsupportedGroup.INSTANCE;
                }
            }
            try {
                FeatureGroupValidator.validate(cameraInfo, config, featureGroup);
            } catch (IllegalArgumentException | CameraStateException e) {
                String tag = Logger.tagFor("CameraInfoInternal");
                if (Logger.isLoggable(Log.DEBUG, tag)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                }
                return UnsupportedGroup.INSTANCE;
            }
            return new ResolvedFeature(new FeatureGroup(features));
        }
        int nextIndex = index + 1;
        // The candidate at index is tried kept first and skipped only if that fails, so earlier
        // candidates win. With candidates A and B where A plus B fails but A alone passes, {A, B}
        // is tried and then {A}, which is returned. In the worst case all 2^n subsets are tried,
        // such as 8 for three candidates.
        ResolutionResult result = resolveFeatures(config, candidates, nextIndex, CollectionsKt.plus(selected, candidates.get(index)));
        return result instanceof ResolvedFeature ? result : resolveFeatures(config, candidates, nextIndex, selected);
    }

    public StringBuilder getLogBuffer() {
        StringBuilder sb;
        // Returns the sink's own builder only when target is a BufferedWriterSink with non-empty
        // output; any other sink, or an empty buffer, gives null.
        OutputSink sink = (OutputSink) this.target;
        if ((sink instanceof BufferedWriterSink) && (sb = ((BufferedWriterSink) sink).output.builder).length() != 0) {
            return sb;
        }
        return null;
    }

    public void onSinkError(Exception e) {
        LogHelper.error("MediaCodecAudioRenderer", "Audio sink error", e);
        // The error is always logged, but the listener event is posted only when the dispatcher
        // has a handler; without one it is dropped.
        AudioEventDispatcher eventDispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new DispatchTask(eventDispatcher, e, 5));
        }
    }

    public Settings parseSettings(JSONObject json) throws JSONException {
        // A missing or non-integer settings_version makes getInt throw JSONException.
        int version = json.getInt("settings_version");
        SettingsTransform transform;
        // Only version 3 has its own transform; any other version, such as 2 or 4, is logged and
        // falls back to the default transform.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new DefaultSettingsTransform(2);
        } else {
            transform = new SettingsV3Transform(3);
        }
        return transform.buildFromJson((DefaultLinkResolver) this.target, json);
    }

    /**
     * Kind 9 takes accept's default branch, which casts target back to CallbackRequest.
     */
    public TaggedWrapper(CallbackApi api, CallbackRequest request) {
        this.kind = 9;
        this.target = request;
    }

    public TaggedWrapper(Context context) {
        this.kind = 0;
        this.target = new ContextBinding(context, false);
    }

    /**
     * Kind 21 points target at the settings JSON file in the files directory, the File that
     * readCachedSettings opens.
     */
    public TaggedWrapper(FileStorePaths paths) {
        this.kind = 21;
        this.target = new File((File) paths.filesDir, "com.crashlytics.settings.json");
    }

    public TaggedWrapper(int kind) {
        this.kind = kind;
        // Kind 15 leaves target null. Every other kind gets a node provider that depends on the
        // SDK level, with Android O as the cutoff.
        switch (kind) {
            case 15:
                return;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.target = new NodeProviderApi26(this);
                } else {
                    this.target = new NodeProviderBase(this);
                }
                return;
        }
    }

    /**
     * Kind 14; from Android N_MR1 the content info wrapper is used, and on older releases an
     * AppRegistry built from the same three values.
     */
    public TaggedWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 14;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new InputContentInfoWrapper(contentUri, description, linkUri);
        } else {
            this.target = new AppRegistry(contentUri, description, linkUri, 28);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
