package com.yandex.mobile.ads.impl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Stand-in for a Yandex Mobile Ads internal (impl.gs): the extension-constructor lookups of the ads
 * SDK's extractor factory; no extension is present.
 */
public class gs {

    public static Constructor d() {
        return null;
    }

    public static Constructor e() {
        return null;
    }

    public interface a_2 {

        interface a_3 {
            Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                    InvocationTargetException;
        }
    }
}
