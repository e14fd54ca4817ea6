package com.mivorio.dev667333.app664387;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a leading 0 byte, which marks a serialized palette for PaletteStreamDecoder,
 * and then hands the resource to the wrapped encoder.
 */
public class PaletteResourceEncoder implements ResourceEncoder {

    private final ResourceEncoder<android.support.v7.d.b> resourceEncoder;

    public PaletteResourceEncoder(ResourceEncoder<android.support.v7.d.b> resourceEncoder) {
        this.resourceEncoder = resourceEncoder;
    }

    @Override
    public final boolean encode(Object object, OutputStream stream) {
        // The object must be a Resource. Anything else throws ClassCastException.
        return encodeResource((Resource<android.support.v7.d.b>) object, stream);
    }

    private boolean encodeResource(Resource<android.support.v7.d.b> resource, OutputStream stream) {
        try {
            // First byte written indicates the encoder used. We pick a serialized palette.
            stream.write(0);
            return resourceEncoder.encode(resource, stream);
        } catch (IOException e) {
            // An IOException yields false instead of propagating.
            return false;
        }
    }

    @Override
    public final String getId() {
        return PaletteResourceEncoder.class.getSimpleName();
    }


}
