/*
 * Base caption decoder that moves ten reusable input buffers and two output buffers between free
 * deques and a priority queue. A caller takes one input buffer with dequeueInputBuffer, fills it,
 * and hands it back with queueInputBuffer; at most one can be out at a time. dequeueOutputBuffer
 * takes queued inputs whose f value is at most positionUs, passes each to the subclass's
 * decodeInputBuffer and, when canDecodeNext agrees, wraps createSubtitle's result in a free output
 * buffer. Output buffers come back through their OutputBufferOwner on reset, and flush gathers all
 * input buffers back.
 */
package app.decoder;

import captions.CaptionDecoder;
import captions.CaptionInputBuffer;
import captions.CaptionOutputBuffer;

import decoding.DecodedBuffer;

import util.Checks;
import util.Platform;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

@Deprecated
public abstract class SimpleDecoderBase implements CaptionDecoder {

    // Queue of decoder-ready input buffers, ordered by presentation time/sequence. Output buffers
    // keep a reference back here through their owner so they can recycle themselves in reset().
    public final PriorityQueue<InputBuffer> queuedInputs;
    /**
     * Free input buffers; it holds at most the ten made in the constructor, so callers get null
     * once all are queued or pending.
     */
    public final ArrayDeque<InputBuffer> availableInputs;
    /**
     * Free output buffers, two at the start; a buffer that was handed out comes back here when its
     * reset runs.
     */
    public final ArrayDeque<CaptionOutputBuffer> availableOutputs;
    /**
     * Stamped onto each queued input and then incremented, giving compareTo a tie-break in
     * queueing order; flush sets it back to zero.
     */
    public long sequenceCounter;
    public InputBuffer pendingInput; //Only one input buffer can be pending dequeue at a time
    /**
     * Set through setPositionUs; dequeueOutputBuffer takes queued inputs only while their f value
     * is at most this.
     */
    public long positionUs;

    /**
     * Builds the fixed pools and gives each output buffer an OutputBufferOwner pointing here, so
     * reset knows which deque to rejoin.
     */
    public SimpleDecoderBase() {
        availableInputs = new ArrayDeque<>();
        for (int i = 0; i < 10; i++) availableInputs.add(new InputBuffer());
        availableOutputs = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            OutputBuffer outputBuffer = new OutputBuffer();
            outputBuffer.owner = new OutputBufferOwner(this);
            availableOutputs.add(outputBuffer);
        }
        queuedInputs = new PriorityQueue<>();
    }

    @Override public final void setPositionUs(long positionUs) { this.positionUs = positionUs; }

    /**
     * Requires that no buffer be pending (checked by checkState), then hands out the first free
     * buffer and records it as pending; returns null when none are free.
     */
    @Override
    public final Object dequeueInputBuffer() {
        Checks.checkState(this.pendingInput == null);
        if (!availableInputs.isEmpty()) {
            InputBuffer inputBuffer = availableInputs.pollFirst();
            this.pendingInput = inputBuffer;
            return inputBuffer;
        }
        return null;
    }

    /**
     * If f(Integer.MIN_VALUE) is true the buffer goes straight back to the free deque after g();
     * otherwise it gets the next sequence number and joins the priority queue. Either way the
     * pending slot is then cleared.
     */
    @Override
    public final void queueInputBuffer(CaptionInputBuffer inputBuffer) {
        // The argument must be the buffer last handed out by dequeueInputBuffer, which also makes
        // the cast below hold.
        Checks.checkArgument(inputBuffer == this.pendingInput);
        InputBuffer in = (InputBuffer) inputBuffer;
        if (in.f(Integer.MIN_VALUE)) {
            in.g();
            this.availableInputs.add(in);
        } else {
            in.sequence = this.sequenceCounter++;
            this.queuedInputs.add(in);
        }
        this.pendingInput = null;
    }

    /**
     * Calls g() on every queued and pending input and returns it to the free deque, then zeroes
     * the counter and position; output buffers already handed out are left alone and come back
     * through reset.
     */
    @Override
    public void flush() {
        this.sequenceCounter = 0;
        this.positionUs = 0;
        while (!queuedInputs.isEmpty()) {
            InputBuffer poll = queuedInputs.poll();
            int sdkInt = Platform.SDK_INT;
            poll.g();
            availableInputs.add(poll);
        }
        InputBuffer pendingInput = this.pendingInput;
        if (pendingInput != null) {
            pendingInput.g();
            availableInputs.add(pendingInput);
            this.pendingInput = null;
        }
    }

    @Override public void release() {}

    @Override
    public CaptionOutputBuffer dequeueOutputBuffer() {
        // Both output buffers are out, so no input is consumed while there is nowhere to put a
        // result.
        if (this.availableOutputs.isEmpty()) return null;
        // Example: positionUs 1000 with queued f values 500, 900, 1500. 500 is decoded; if
        // canDecodeNext is false, 900 is decoded next and, if it is true then, an output for 900
        // is returned, while 1500 stays queued.
        while (!queuedInputs.isEmpty()) {
            InputBuffer nextInput = queuedInputs.peek();
            int sdkInt = Platform.SDK_INT;
            // The head has the smallest order, so a head past positionUs means nothing else is
            // ready; compareTo puts f(4) buffers last, so they reach this check only after all
            // others are gone.
            if (nextInput.f <= this.positionUs) {
                InputBuffer inputBuffer = queuedInputs.poll();
                // An input passing f(4) is not decoded: a free output buffer gets flag 4 and is
                // returned at once, and the input is recycled.
                if (inputBuffer.f(4)) {
                    CaptionOutputBuffer outputBuffer = this.availableOutputs.pollFirst();
                    outputBuffer.setFlags(4);
                    inputBuffer.g();
                    this.availableInputs.add(inputBuffer);
                    return outputBuffer;
                }
                decodeInputBuffer(inputBuffer);
                if (canDecodeNext()) {
                    SubtitleSet subtitle = createSubtitle();
                    CaptionOutputBuffer outputBuffer = this.availableOutputs.pollFirst();
                    outputBuffer.setContent(inputBuffer.f, subtitle, Long.MAX_VALUE);
                    // The output has already read the input's f value, and only then is g() called
                    // on the buffer.
                    inputBuffer.g();
                    this.availableInputs.add(inputBuffer);
                    return outputBuffer;
                } else {
                    // A decoded input that yields no output is still recycled, and the loop moves
                    // on to the next queued input.
                    inputBuffer.g();
                    this.availableInputs.add(inputBuffer);
                }
            } else return null;
        }
        return null;
    }

    /**
     * dequeueOutputBuffer calls this right after canDecodeNext returns true, to get the subtitle
     * for the output buffer.
     */
    public abstract SubtitleSet createSubtitle();
    /**
     * The buffer is recycled as soon as this returns, so an implementation should not hold on to
     * it.
     */
    public abstract void decodeInputBuffer(InputBuffer inputBuffer);
    /**
     * Asked after each decode; true makes dequeueOutputBuffer emit an output buffer now, false
     * lets it go on to the next input.
     */
    public abstract boolean canDecodeNext();

    /**
     * Output buffer that, on reset, clears its flags and subtitle and rejoins its decoder's free
     * deque.
     */
    public static final class OutputBuffer extends CaptionOutputBuffer {
        /**
         * Set by the SimpleDecoderBase constructor; reset casts it to OutputBufferOwner, so an
         * owner of any other type fails there.
         */
        public DecodedBuffer.Owner<OutputBuffer> owner;

        @Override
        public final void reset() {
            OutputBufferOwner bufferOwner = (OutputBufferOwner)owner;
            // These getClass() calls act as null checks: a missing owner or decoder throws
            // NullPointerException before any field is cleared.
            bufferOwner.getClass();
            SimpleDecoderBase decoder = bufferOwner.decoder;
            decoder.getClass();
            flags = 0;
            subtitle = null;
            decoder.availableOutputs.add(this);
        }
    }

    /**
     * Input buffer with a sequence stamp, so the priority queue can order it.
     */
    public static final class InputBuffer extends CaptionInputBuffer implements Comparable {

        /**
         * Assigned from sequenceCounter in queueInputBuffer; breaks ties between equal f values.
         */
        public long sequence;

        /**
         * Orders buffers carrying flag 4 after all others; the rest by presentation time, then by
         * the order in which they were queued.
         */
        @Override
        public final int compareTo(Object o) {
            InputBuffer other = (InputBuffer) o;
            if (f(4) != other.f(4)) return f(4) ? 1 : -1;
            // Example: f 100 with sequence 3 against f 100 with sequence 1 gives delta 2, so it
            // sorts after; f 90 against f 100 gives -1.
            long delta = f - other.f;
            if (delta == 0) {
                delta = sequence - other.sequence;
                if (delta == 0) return 0;
            }
            return delta > 0 ? 1 : -1;
        }
    }
}
