package decoding;

/**
 * Stand-in for ExoPlayer's DecoderOutputBuffer (renamed): only its owner interface, to which a
 * released buffer returns.
 */
public class DecodedBuffer {

    public interface Owner<T> {
    }
}
