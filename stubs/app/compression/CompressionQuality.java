// Stands in for LightCompressor's VideoQuality.
package app.compression;

public enum CompressionQuality {
    VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW
}
