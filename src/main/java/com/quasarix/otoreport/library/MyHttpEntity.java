/*
 * Wraps an HttpEntity so that writing its body reports progress. writeTo sends the wrapped
 * entity's output through a ProgressOutputStream, which passes each byte-array write to the real
 * stream. After each write it gives the listener the percentage written so far, measured against
 * the content length read once when writing starts.
 */
package com.quasarix.otoreport.library;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class MyHttpEntity extends HttpEntityWrapper {
    private ProgressListener progressListener;

    public MyHttpEntity(HttpEntity wrapped, ProgressListener listener) {
        super(wrapped);
        progressListener = listener;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // A stream that is already a ProgressOutputStream is reused rather than wrapped again, so
        // bytes are not counted twice.
        this.wrappedEntity.writeTo(out instanceof ProgressOutputStream ? out : new ProgressOutputStream(out,progressListener,getContentLength()));
    }

    public interface ProgressListener{
        void transferred(float progress);
    }

    public static class ProgressOutputStream extends FilterOutputStream{

        private final ProgressListener progressListener;
        private long transferred;
        private long total;

        public ProgressOutputStream(OutputStream out, ProgressListener listener, long total) {
            super(out);
            progressListener = listener;
            transferred = 0;
            this.total = total;
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            out.write(buffer, offset, length);
            transferred += length;
            // The listener runs on the writing thread, once per chunk, after the bytes have been
            // passed on.
            progressListener.transferred(getCurrentProgress());
        }

        @Override
        public void write(byte[] data) throws IOException {
            out.write(data);
            transferred += data.length;
            progressListener.transferred(getCurrentProgress());
        }

        /**
         * Percentage from 0 to 100: for example, 512 of 2048 bytes gives 25.0. The float cast
         * avoids integer division.
         */
        private float getCurrentProgress() {
            return ((float)transferred / total) * 100;
        }
    }
}
