/*
 * Decodes a Glide input stream into an android.support.v7.d.b resource by peeking at its first
 * byte. A 0 marks the layout PaletteResourceEncoder writes: that byte is consumed and the rest
 * goes to paletteDecoder. Any other byte sends the stream to bitmapDecoder. The decoded Bitmap is
 * then fed through the b.a builder with the eight CustomTargets added. The bitmap resource is
 * recycled whether building succeeds or throws.
 */
package com.mivorio.dev667333.app664387;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * This class enables Glide to decode Palette streams.
 * It has 2 paths (one does bitmap -> Palette and the other deserializes a Palette),
 * chosen by the first byte of the stream.
 */
public class PaletteStreamDecoder implements ResourceDecoder {

    private final ResourceDecoder<InputStream, android.support.v7.d.b> paletteDecoder;
    private final ResourceDecoder<InputStream, Bitmap> bitmapDecoder;

    public PaletteStreamDecoder(ResourceDecoder<InputStream, android.support.v7.d.b> paletteDecoder,
                                ResourceDecoder<InputStream, Bitmap> bitmapDecoder) {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public final Resource<android.support.v7.d.b> decode(Object object, int width, int height) throws IOException {
        return decodeStream((InputStream) object, width, height);
    }

    private Resource<android.support.v7.d.b> decodeStream(InputStream stream,
                                                         int width, int height) throws IOException {
        // Peeking needs mark and reset, and a BufferedInputStream supports both, so wrapping lets
        // the check below rewind.
        if (!stream.markSupported()) {
            stream = new BufferedInputStream(stream);
        }
        boolean isSerialized;
        if (stream.markSupported()) {
            // A read limit of 1 is enough, because only one byte is read before reset returns the
            // stream to its start.
            stream.mark(1);
            isSerialized = stream.read() == 0;
            stream.reset();
        } else {
            throw new IllegalArgumentException("Cannot peek");
        }
        Resource<android.support.v7.d.b> result;
        if (isSerialized) {
            // Consumes the marker byte so paletteDecoder sees only the data after it. The peek is
            // repeated here, and an IOException is thrown if the byte is not 0.
            int magic = stream.read();
            if (magic != 0) {
                throw new IOException("Cannot read palette magic.");
            }
            result = paletteDecoder.decode(stream, width, height);
        } else {
            // Any other first byte takes this path, including -1 from an empty stream, so the
            // stream is treated as image data.
            Resource<Bitmap> bitmap = bitmapDecoder.decode(stream, width, height);
            try {
                android.support.v7.d.b palette =
                        new android.support.v7.d.b.a(bitmap.get())
                                .a()
                                .a(CustomTargets.FIRST)
                                .a(CustomTargets.SECOND)
                                .a(CustomTargets.THIRD)
                                .a(CustomTargets.FOURTH)
                                .a(CustomTargets.FIFTH)
                                .a(CustomTargets.SIXTH)
                                .a(CustomTargets.SEVENTH)
                                .a(CustomTargets.EIGHTH).b();
                // If list a of the built result is empty, a second builder is set up the same way,
                // its own list a is cleared, and its b() result replaces the first.
                if (Collections.unmodifiableList(palette.a).isEmpty()) {
                    // Nothing found: build again with the builder's list cleared
                    android.support.v7.d.b.a builder =
                            new android.support.v7.d.b.a(bitmap.get())
                                    .a()
                                    .a(CustomTargets.FIRST)
                                    .a(CustomTargets.SECOND)
                                    .a(CustomTargets.THIRD)
                                    .a(CustomTargets.FOURTH)
                                    .a(CustomTargets.FIFTH)
                                    .a(CustomTargets.SIXTH)
                                    .a(CustomTargets.SEVENTH)
                                    .a(CustomTargets.EIGHTH);
                    builder.a.clear();
                    palette = builder.b();
                }
                result = new SimpleResource<>(palette);

            } finally {
                // Runs in finally so the bitmap is released even if building throws; it must stay
                // after every use of bitmap.get().
                bitmap.recycle();
            }
        }
        return result;
    }

    @Override
    public final String getId() {
        return PaletteStreamDecoder.class.getSimpleName();
    }
}
