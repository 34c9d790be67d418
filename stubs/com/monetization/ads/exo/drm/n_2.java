package com.monetization.ads.exo.drm;

import java.util.UUID;

/**
 * Stand-in for a Yandex Mobile Ads DRM internal (exo.drm.n_2): d() acquires no DRM for the scheme.
 */
public class n_2 extends m_2 {

    public static m_2 d(UUID uuid) {
        return null;
    }
}
