/*
 * Keeps one AppRegistry, built on the first read of Holder.INSTANCE; the private constructor
 * allows no other instance.
 */
package com.mivorio.dev667333.app664387;

/**
 * Application-wide singleton, created when the application starts.
 */
final class AppRegistry {

	static final class Holder {
		static final AppRegistry INSTANCE = new AppRegistry();
	}

	private AppRegistry() {
	}
}
