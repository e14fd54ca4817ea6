/*
 * Static fields that start at zero and keep whatever was last written, so readers see zero until
 * then.
 */
package com.mivorio.dev667333.app664387;

/**
 * The largest bitmap size a hardware canvas draws, recorded by the MaxTextureSize views.
 */
final class TextureLimits {
	static int maxWidth;
	static int maxHeight;

	private TextureLimits() {
	}
}
