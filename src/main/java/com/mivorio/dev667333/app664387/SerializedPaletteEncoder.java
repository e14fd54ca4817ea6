/*
 * Writes a palette resource as a serialized PaletteHolder, the layout SerializedPaletteDecoder
 * reads back. An IOException during writing returns false instead of propagating.
 */
package com.mivorio.dev667333.app664387;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedPaletteEncoder implements ResourceEncoder {

    @Override
    public final boolean encode(Object object, OutputStream stream) {
        return writePalette((Resource<android.support.v7.d.b>) object, stream);
    }

    @Override
    public final String getId() {
        return SerializedPaletteEncoder.class.getSimpleName();
    }

    private static boolean writePalette(Resource<android.support.v7.d.b> resource, OutputStream stream) {
        PaletteHolder srcPalette = new PaletteHolder(resource.get());
        try {
            ObjectOutputStream oos = new ObjectOutputStream(stream);
            oos.writeObject(srcPalette);
            // Flushing pushes the buffered object data into the caller's stream; the stream is not
            // closed, so its owner keeps control of it.
            oos.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
