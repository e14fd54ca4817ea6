package com.mivorio.dev667333.app664387;

/**
 * Stand-in for the ad layer's settings (no ad network here): where a banner is placed.
 */
final class AdSettings {

	enum Placement {
		CONTENT
	}

	private AdSettings() {
	}
}
