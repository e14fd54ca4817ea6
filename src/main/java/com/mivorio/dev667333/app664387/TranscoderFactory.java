/*
 * Empty interface that declares no methods.
 */
package com.mivorio.dev667333.app664387;

public interface TranscoderFactory {
}
