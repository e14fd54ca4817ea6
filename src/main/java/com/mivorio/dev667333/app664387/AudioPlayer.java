/*
 * Only carries the PlayerEvent enum; the private constructor means AudioPlayer is never
 * instantiated.
 */
package com.mivorio.dev667333.app664387;

final class AudioPlayer {

	/**
	 * Events the audio service broadcasts.
	 */
	enum PlayerEvent {
		Paused
	}

	private AudioPlayer() {
	}
}
