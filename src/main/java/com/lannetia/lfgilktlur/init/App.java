/*
 * Sets up the app at process start. It stores the application context in a static field, then
 * initializes MMKV, the counter store, the font scaler and the ad SDK, in that order.
 */
package com.lannetia.lfgilktlur.init;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import unnamed.AdSdkInitializer;
import unnamed.CounterStore;
import unnamed.FontScaler;
import unnamed.NonNull3;

/** The application: keeps its context for the helpers that run outside a screen. */
public final class App extends Application {
    @NonNull3
    public static final AppHolder accessor = new AppHolder();
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is stored before the initializers run, so code they call can already read
        // it.
        appContext = this;
        MMKV.initialize(this);
        CounterStore.INSTANCE.init(this);
        FontScaler.init(this);
        AdSdkInitializer.initSdk(this);
    }

    public static final class AppHolder {
        @NonNull3
        public final Context getAppContext() {
            // This returns null if read before onCreate has run.
            return appContext;
        }
    }
}
