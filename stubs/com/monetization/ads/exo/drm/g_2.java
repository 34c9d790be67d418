package com.monetization.ads.exo.drm;

/**
 * Stand-in for a Yandex Mobile Ads DRM internal (exo.drm.g_2): only its releasable session
 * reference type.
 */
public class g_2 {

    public interface b_2 {
        void release();
    }
}
