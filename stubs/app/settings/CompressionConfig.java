// Stands in for LightCompressor's Configuration (kept, not applied: the stand-in copies the file).
package app.settings;

import app.compression.CompressionQuality;

public final class CompressionConfig {
    public final CompressionQuality quality;
    public final int frameRate;
    public final boolean minBitrateCheck;
    public final int videoBitrate;
    public final boolean disableAudio;
    public final boolean keepOriginalResolution;
    public final double videoHeight;
    public final double videoWidth;

    public CompressionConfig(CompressionQuality quality, int frameRate, boolean minBitrateCheck, int videoBitrate,
            boolean disableAudio, boolean keepOriginalResolution, double videoHeight, double videoWidth) {
        this.quality = quality;
        this.frameRate = frameRate;
        this.minBitrateCheck = minBitrateCheck;
        this.videoBitrate = videoBitrate;
        this.disableAudio = disableAudio;
        this.keepOriginalResolution = keepOriginalResolution;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
    }
}
