package com.bumptech.glide.s;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * An InputStream that wraps another InputStream and catches and stores any exceptions thrown while reading the
 * wrapped stream.
 */
public class ExceptionCatchingInputStream extends InputStream {
    /**
     * Shared by every thread, so each poll and offer below holds this queue's lock.
     */
    private static final Queue<ExceptionCatchingInputStream> QUEUE = com.bumptech.glide.util.Util.createQueue(0);
    private InputStream wrapped;
    private IOException exception;

    ExceptionCatchingInputStream() {
    }

    /**
     * Obtains a pooled wrapper around the given stream.
     *
     * @param toWrap The stream that we want to check for reading exceptions.
     */
    public static ExceptionCatchingInputStream obtain(InputStream toWrap) {
        ExceptionCatchingInputStream result;
        synchronized (QUEUE) {
            // An empty pool returns null, and a new wrapper is made instead.
            result = QUEUE.poll();
        }
        if (result == null) {
            result = new ExceptionCatchingInputStream();
        }
        result.setInputStream(toWrap);
        return result;
    }

    /**
     * Holds the last IOException caught by a read or skip, or null. It stays set until release() clears
     * it.
     */
    public IOException getException() {
        return exception;
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    /** Clears the wrapped stream and the stored exception and returns this wrapper to the pool. */
    public void release() {
        // Clear both fields before pooling so the next user never sees this stream or a stale
        // exception. Do not touch this wrapper after release().
        exception = null;
        wrapped = null;
        synchronized (QUEUE) {
            QUEUE.offer(this);
        }
    }

    void setInputStream(InputStream toWrap) {
        wrapped = toWrap;
    }

    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() {
        // A failure returns -1, the same as end of stream. Callers must check getException() to tell the two
        // apart.
        int result = -1;
        try {
            result = wrapped.read();
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer) {
        int result = -1;
        try {
            result = wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) {
        int result = -1;
        try {
            result = wrapped.read(buffer, offset, byteCount);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        // A failure reports 0 bytes skipped.
        long result = 0;
        try {
            result = wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }
}
