package com.mivorio.dev667333.app664387;

import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.f;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a leading 0 byte, which marks a serialized palette for PaletteStreamDecoder,
 * and then hands the resource to the wrapped encoder.
 */
public class PaletteResourceEncoder implements f {

    private final f<android.support.v7.d.b> resourceEncoder;

    public PaletteResourceEncoder(f<android.support.v7.d.b> resourceEncoder) {
        this.resourceEncoder = resourceEncoder;
    }

    @Override
    public final boolean a(Object object, OutputStream stream) {
        // The object must be an l. Anything else throws ClassCastException.
        return encodeResource((l<android.support.v7.d.b>) object, stream);
    }

    private boolean encodeResource(l<android.support.v7.d.b> resource, OutputStream stream) {
        try {
            // First byte written indicates the encoder used. We pick a serialized palette.
            stream.write(0);
            return resourceEncoder.a(resource, stream);
        } catch (IOException e) {
            // An IOException yields false instead of propagating.
            return false;
        }
    }

    @Override
    public final String a() {
        return PaletteResourceEncoder.class.getSimpleName();
    }


}
