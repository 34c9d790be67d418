package app.decoder;

import decoding.DecodedBuffer;

// Points an output buffer at the decoder whose pool of available buffers it returns to.

public final class OutputBufferOwner implements DecodedBuffer.Owner {
    /**
     * Decoder whose availableOutputs pool takes the buffer back on reset().
     */
    public final SimpleDecoderBase decoder;
    public OutputBufferOwner(SimpleDecoderBase decoder) { this.decoder = decoder; }
}
