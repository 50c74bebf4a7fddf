package com.bumptech.glide.s;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * An InputStream that wraps another InputStream and catches and stores any exceptions thrown while reading the
 * wrapped stream.
 */
public class d_2 extends InputStream {
    /**
     * Shared by every thread, so each poll and offer below holds this queue's lock.
     */
    private static final Queue<d_2> j = com.bumptech.glide.util.Util.createQueue(0);
    private InputStream h;
    private IOException i;

    d_2() {
    }

    /**
     * Obtains a pooled wrapper around the given stream.
     *
     * @param toWrap The stream that we want to check for reading exceptions.
     */
    public static d_2 c(InputStream toWrap) {
        d_2 result;
        synchronized (j) {
            // An empty pool returns null, and a new wrapper is made instead.
            result = j.poll();
        }
        if (result == null) {
            result = new d_2();
        }
        result.f(toWrap);
        return result;
    }

    /**
     * Holds the last IOException caught by a read or skip, or null. It stays set until d() clears
     * it.
     */
    public IOException a() {
        return i;
    }

    @Override
    public int available() throws IOException {
        return h.available();
    }

    @Override
    public void close() throws IOException {
        h.close();
    }

    /** Clears the wrapped stream and the stored exception and returns this wrapper to the pool. */
    public void d() {
        // Clear both fields before pooling so the next user never sees this stream or a stale
        // exception. Do not touch this wrapper after d().
        i = null;
        h = null;
        synchronized (j) {
            j.offer(this);
        }
    }

    void f(InputStream toWrap) {
        h = toWrap;
    }

    @Override
    public void mark(int readlimit) {
        h.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return h.markSupported();
    }

    @Override
    public int read() {
        // A failure returns -1, the same as end of stream. Callers must check a() to tell the two
        // apart.
        int result = -1;
        try {
            result = h.read();
        } catch (IOException e) {
            i = e;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer) {
        int result = -1;
        try {
            result = h.read(buffer);
        } catch (IOException e) {
            i = e;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) {
        int result = -1;
        try {
            result = h.read(buffer, offset, byteCount);
        } catch (IOException e) {
            i = e;
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        h.reset();
    }

    @Override
    public long skip(long byteCount) {
        // A failure reports 0 bytes skipped.
        long result = 0;
        try {
            result = h.skip(byteCount);
        } catch (IOException e) {
            i = e;
        }
        return result;
    }
}
