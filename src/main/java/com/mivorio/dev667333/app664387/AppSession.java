/*
 * Keeps one AppSession, built on the first read of Holder.INSTANCE; the private constructor allows
 * no other instance.
 */
package com.mivorio.dev667333.app664387;

/**
 * Session-wide singleton, created when the application starts.
 */
final class AppSession {

	static final class Holder {
		static final AppSession INSTANCE = new AppSession();
	}

	private AppSession() {
	}
}
