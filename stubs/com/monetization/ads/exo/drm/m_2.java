package com.monetization.ads.exo.drm;

import java.util.UUID;

/**
 * Stand-in for a Yandex Mobile Ads DRM internal (exo.drm.m_2): a media DRM handle, with the
 * provider that acquires one for a scheme.
 */
public class m_2 {

    public interface c_2 {
        m_2 a(UUID uuid);
    }
}
