package captions;

/**
 * Stand-in for ExoPlayer's SubtitleDecoder (renamed): the decoder interface the caption decoder
 * base implements.
 */
public interface CaptionDecoder {

    void setPositionUs(long positionUs);

    Object dequeueInputBuffer();

    void queueInputBuffer(CaptionInputBuffer inputBuffer);

    CaptionOutputBuffer dequeueOutputBuffer();

    void flush();

    void release();
}
