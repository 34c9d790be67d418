package com.monetization.ads.exo.drm;

/**
 * Stand-in for a Yandex Mobile Ads DRM internal (exo.drm.z_2): a() releases nothing.
 */
public class z_2 {

    public static void a() {
    }
}
