/*
 * Marker subtype of TranscoderFactory that adds no methods of its own.
 */
package com.mivorio.dev667333.app664387;

public interface PaletteTranscoderFactory extends TranscoderFactory {
}
