/*
 * One class that plays many unrelated roles, chosen by the pair `mode` and `value`. Each
 * constructor fixes a mode, and each interface method casts `value` to the type its role needs.
 * Calling a method that does not fit the current mode therefore throws ClassCastException. Methods
 * that switch on `mode` pick a branch (digest or pooled entry, reflective or EnumSet construction,
 * raw or rewound buffer, URI or resource loader, toString format). All other methods assume a
 * single value type: InputContentInfo, ContentInfo, ActionMenuView, HostActivity, CountdownTask,
 * CrashReportController and others.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.EnumSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import javax.crypto.NoSuchPaddingException;

import app.schema.SettingsProvider;
import collection.DataPair;
import control.ControlMode;
import crashes.CrashReportController;
import crashes.TaskUtils;
import crashes.UncaughtExceptionTask;
import crypto.CipherFactory;
import crypto.CipherSource;
import digest.DigestHolder;
import digest.DigestPool;
import engine.EntrySource;
import engine.PooledEntry;
import events.EventReceiver;
import factory.InstanceFactory;
import fetch.ContentFetcher;
import fetch.Fetcher;
import fetch.Rewinder;
import inputcontent.InputContentHolder;
import loader.ByteConverter;
import loader.LoaderFactory;
import loader.ModelLoader;
import loader.MultiLoaderFactory;
import loader.ResourceUriLoader;
import loader.UriFetcherFactory;
import loader.UriModelLoader;
import manager.FragmentTreeNode;
import manager.ManagerFragment;
import media.ModeControllerImpl;
import menu.MenuBuilder;
import menu.MenuCallback;
import menu.PresenterCallback;
import platform.PlatformAccess;
import pools.Pool;
import reactive.Consumer;
import reflection.ConstructorSupport;
import timer.CountdownTask;
import timer.SessionHelper;
import timing.FinishListener;
import toolbar.ToolbarItemClickListener;
import viewcompat.ContentInfoHolder;

public class ValueAdapter
        implements PresenterCallback,
        MenuCallback,
        ContentInfoHolder,
        InputContentHolder,
        Rewinder,
        InstanceFactory,
        ByteConverter,
        LoaderFactory,
        UriFetcherFactory,
        FragmentTreeNode,
        CipherSource,
        EventReceiver,
        FinishListener,
        ObjectConstructor {
    // Selects which of the implemented roles this instance serves
    public int mode;
    /**
     * Role payload. Its runtime type must fit the mode, for example a ContentInfo for mode 5 or a
     * Constructor for the default branch of `construct`.
     */
    public Object value;

    /**
     * General constructor. The caller is responsible for pairing a mode with a value of the
     * matching type.
     */
    public ValueAdapter(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    public ValueAdapter(CipherFactory source) {
        this(source, 20);
    }

    public ValueAdapter(ClassLoader classLoader) {
        value = classLoader;
        mode = 8;
    }

    public ValueAdapter() {
        mode = 13;
        // The pool is built around this adapter. Mode 13 is not a case in `createInstance`, so
        // that method yields a new SHA-256 DigestHolder here.
        value = new DigestPool(this);
    }

    public ValueAdapter(int type) {
        mode = type;
        // Mode 25 leaves `value` null. Every other mode gets its own empty ConcurrentHashMap.
        if (type != 25) {
            value = new ConcurrentHashMap();
        } else {
            value = null;
        }
    }

    public ValueAdapter(ContentInfo ci) {
        // A null ContentInfo fails here with NullPointerException rather than at a later accessor.
        value = Objects.requireNonNull(ci);
        mode = 5;
    }

    public ValueAdapter(Object inputContentInfo) {
        // The cast runs at construction, so a wrong type fails immediately. A null value passes
        // the cast.
        value = (InputContentInfo) inputContentInfo;
        mode = 6;
    }

    @Override
    public final Class getType() {
        // Fixed to InputStream whatever the mode.
        return InputStream.class;
    }

    @Override
    public final Object createInstance() {
        // Only mode 10 builds a PooledEntry, taking the pair's first item as the EntrySource and
        // its second as the Pool. Every other mode gets a fresh SHA-256 digest.
        switch (mode) {
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // Java platforms must support SHA-256, so this wraps a case not expected in
                    // practice.
                    throw new RuntimeException(e);
                }
            case 10:
                DataPair pair = (DataPair) value;
                return new PooledEntry((EntrySource) pair.first, (Pool) pair.second);
        }
    }

    @Override
    public final void reset() {}

    @Override
    public final void onExtrasEvent(int code, Bundle extras) {
        // Only code 2 is handled. It forwards the "events" string, or null if the bundle has none,
        // to the Consumer. Other codes are ignored.
        if (code == 2) {
            ((Consumer) value).accept(extras.getString("events"));
        }
    }

    @Override
    public final void onMenuModeChanged(MenuBuilder menu, boolean allClosing) {
        ((HostActivity)value).closeMenu(menu);
    }

    @Override
    public final boolean onMenuOpened(MenuBuilder subMenu) {
        Window.Callback callback = ((HostActivity)value).window.getCallback();
        if (callback != null) {
            // Forwarded with feature id 108 only when the window has a callback. The method
            // returns true either way.
            callback.onMenuOpened(108, subMenu);
        }
        return true;
    }

    @Override
    public final Object construct() {
        // Mode 26 creates an empty EnumSet. Every other mode calls the stored no-argument
        // Constructor.
        switch (mode) {
            default:
                try {
                    return ((Constructor)value).newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException(
                            "Failed to invoke constructor '"
                                    + ConstructorSupport.describe((Constructor)value)
                                    + "' with no args",
                            e);
                } catch (InvocationTargetException e) {
                    // Unwraps to the constructor's own exception, so the real failure is the
                    // reported cause.
                    throw new RuntimeException(
                            "Failed to invoke constructor '"
                                    + ConstructorSupport.describe((Constructor)value)
                                    + "' with no args",
                            e.getCause());
                } catch (IllegalAccessException e) {
                    PlatformAccess access = ConstructorSupport.platform;
                    throw new RuntimeException(
                            "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
            case 26:
                Type t = (Type)value;
                // The type must be parameterized, such as EnumSet<Color>, which yields
                // EnumSet.noneOf(Color.class), an empty set. A raw type, or an argument that is
                // not a Class (a wildcard, a type variable), throws JsonIOException.
                if (!(t instanceof ParameterizedType)) {
                    throw new JsonIOException(
                            "Invalid EnumSet type: " + ((Type)value).toString());
                } else {
                    Type elementType = ((ParameterizedType)t).getActualTypeArguments()[0];
                    if (!(elementType instanceof Class)) {
                        throw new JsonIOException("Invalid EnumSet type: " + ((Type)value).toString());
                    } else {
                        return EnumSet.noneOf((Class)elementType);
                    }
                }
        }
    }

    @Override
    public final Object getBuffer() {
        // Mode 9 returns the value as it is. Otherwise the ByteBuffer is rewound to position 0 on
        // each call, with its limit and contents unchanged.
        switch (mode) {
            case 9:
                return value;
            default:
                ByteBuffer byteBuffer = (ByteBuffer)value;
                ((Buffer) byteBuffer).position(0);
                return byteBuffer;
        }
    }

    @Override
    public final Object toStream(byte[] data) {
        // ByteArrayInputStream reads the given array without copying it, so later changes to
        // `data` show through.
        return new ByteArrayInputStream(data);
    }

    @Override
    public final Uri getContentUri2() {
        // This and the next four methods pass straight through to the stored InputContentInfo,
        // which only the mode-6 constructor sets up.
        return ((InputContentInfo)value).getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return ((InputContentInfo)value).getDescription();
    }

    @Override
    public final Uri getLinkUri2() {
        return ((InputContentInfo)value).getLinkUri();
    }

    @Override
    public final void requestPermissionDialog() {
        ((InputContentInfo)value).requestPermission();
    }

    @Override
    public final Object getInputContent() {
        return ((InputContentInfo)value);
    }

    @Override
    public final Object createDecryptor() throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The factory is always called with a null argument.
        return ((CipherFactory)value).create(null);
    }

    @Override
    public final Fetcher openStream(Uri uri) {
        // Requires a ContentResolver value. Each call opens a new fetcher for the given URI.
        return new ContentFetcher(((ContentResolver)value), uri, 1);
    }

    @Override
    public final ModelLoader createLoader(MultiLoaderFactory multiFactory) {
        // Mode 14 pairs the stored Resources with a Uri-to-InputStream loader built by the
        // multi-factory. Other modes return a UriModelLoader that wraps this adapter.
        switch (mode) {

            default:
                return new UriModelLoader(this);
            case 14:
                Resources resources = (Resources)value;
                return new ResourceUriLoader(
                        resources, multiFactory.build(Uri.class, InputStream.class));
        }
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo)value;
    }

    @Override
    public final void onMenuItemsChanged(MenuBuilder newMenu) {
        // Forwards to the menu view's builder callback only when one is set.
        MenuCallback presenter = ((ActionMenuView)value).mMenuBuilderCallback;
        if (presenter != null) {
            presenter.onMenuItemsChanged(newMenu);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returns false when no click listener is set, and otherwise whatever the toolbar's `I.a`
        // reports for the item.
        if (((ActionMenuView)value).mOnMenuItemClickListener != null) {
            ToolbarItemClickListener accessPoint =
                    (ToolbarItemClickListener) ((ActionMenuView)value).mOnMenuItemClickListener;
            if (((Toolbar) accessPoint.toolbar).I.a(menuItem)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        // Modes 5 and 17 add their payload to the text, and all others use Object's format.
        switch (mode) {
            case 5:
                return "ContentInfoCompat{" + ((ContentInfo)value) + "}";
            case 17:
                return super.toString() + "{fragment=" + ((ManagerFragment)value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final ClipData getClip2() {
        // This and the next two accessors read the stored ContentInfo.
        return ((ContentInfo)value).getClip();
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo)value).getFlags();
    }

    @Override
    public final int getSourceId() {
        return ((ContentInfo)value).getSource();
    }

    @Override
    public final void onFinish() {
        // The controller is switched to AUTO only when the session has both a listener and a
        // controller. The session is completed in every case.
        if (((CountdownTask)value).session.listener != null && ((CountdownTask)value).session.controller != null) {
            ((ModeControllerImpl)((CountdownTask)value).session.controller).setMode(ControlMode.AUTO);
        }
        SessionHelper.complete(((CountdownTask)value).session, ((CountdownTask)value).state);
    }

    /**
     * Holding the controller's lock makes concurrent crashes run one at a time. The calling thread
     * blocks until the submitted task finishes or times out.
     */
    public final void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable ex) {
        CrashReportController managerImpl = (CrashReportController)value;
        synchronized(managerImpl) {
            String str = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            // The message is built every time but logged only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, (Throwable)null);
            }

            long timestampSeconds = System.currentTimeMillis();

            Task task = managerImpl.worker.submit(
                    new UncaughtExceptionTask(managerImpl, timestampSeconds, ex, thread, settingsProvider));
            try {
                // No failure propagates: a timeout and any other exception are each logged, and
                // the method returns.
                TaskUtils.awaitResult(task);
            } catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", (Throwable)null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }

        }
    }
}
