/*
 * Reads back a PaletteHolder written by SerializedPaletteEncoder through Java serialization and
 * wraps its palette field in a Glide SimpleResource. Class resolution is limited by name to java.*
 * classes and the packages of PaletteHolder and android.support.v7.d.b. Arrays of these and
 * primitive arrays are also allowed, and any other class stops reading.
 */
package com.mivorio.dev667333.app664387;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class SerializedPaletteDecoder implements ResourceDecoder {

    @Override
    public final Resource<android.support.v7.d.b> decode(Object object, int width, int height) throws IOException {
        return readPalette((InputStream) object);
    }

    private static Resource<android.support.v7.d.b> readPalette(InputStream stream) throws IOException {
        try {
            ObjectInputStream ois = new ObjectInputStream(stream) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    // The name is checked before super.resolveClass, so a rejected class is never
                    // loaded.
                    if (!isPaletteClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class");
                    }
                    return super.resolveClass(desc);
                }
            };
            Object object = ois.readObject();
            PaletteHolder holder = (PaletteHolder) (object);

            return new SimpleResource<>(holder.palette);
        } catch (Exception e) {
            throw new IOException("Cannot read palette", e);
        }
    }

    private static boolean isPaletteClass(String name) {
        String n = name;
        boolean array = false;
        // Strips the array dimensions: [[Ljava.lang.String; becomes Ljava.lang.String; and then
        // java.lang.String. A one-character remainder, as in [I, is a primitive array and is
        // accepted.
        while (n.startsWith("[")) {
            n = n.substring(1);
            array = true;
        }
        if (array) {
            if (n.length() == 1) {
                return true;
            }
            if (n.startsWith("L") && n.endsWith(";")) {
                n = n.substring(1, n.length() - 1);
            }
        }
        return n.startsWith("java.")
                || n.startsWith(packagePrefix(PaletteHolder.class))
                || n.startsWith(packagePrefix(android.support.v7.d.b.class));
    }

    private static String packagePrefix(Class<?> type) {
        String n = type.getName();
        return n.substring(0, n.lastIndexOf('.') + 1);
    }

    @Override
    public final String getId() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
