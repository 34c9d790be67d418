// Stands in for Yandex Mobile Ads' AdRequestError (code and description).
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    public static final int NO_FILL = 4;
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public static AdRequestError noFill() {
        return new AdRequestError(NO_FILL, "Ad request completed successfully, but there are no ads available.");
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
