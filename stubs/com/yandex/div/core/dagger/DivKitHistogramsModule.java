package com.yandex.div.core.dagger;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for DivKit's DivKitHistogramsModule (com.yandex.div.core.dagger): a() runs a task on the
 * main thread; b() supplies no histogram configuration.
 */
public class DivKitHistogramsModule {

    public static void a(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static Object b() {
        return null;
    }
}
