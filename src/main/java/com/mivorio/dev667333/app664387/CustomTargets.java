package com.mivorio.dev667333.app664387;

import android.support.v7.d.c;

/**
 * Eight palette targets beside the six presets: four lightness bands, each vibrant and muted.
 * Each triple is minimum, target and maximum; the weights are saturation, lightness and
 * population.
 */
final class CustomTargets {

	private static final float[] VIBRANT = {0.35f, 1.0f, 1.0f};
	private static final float[] MUTED = {0.0f, 0.3f, 0.4f};
	private static final float[] WEIGHTS = {0.3f, 0.5f, 0.2f};

	static final c FIRST = new c(VIBRANT, new float[]{0.85f, 0.92f, 1.0f}, WEIGHTS, true);
	static final c SECOND = new c(MUTED, new float[]{0.85f, 0.92f, 1.0f}, WEIGHTS, true);
	static final c THIRD = new c(VIBRANT, new float[]{0.6f, 0.7f, 0.85f}, WEIGHTS, true);
	static final c FOURTH = new c(MUTED, new float[]{0.6f, 0.7f, 0.85f}, WEIGHTS, true);
	static final c FIFTH = new c(VIBRANT, new float[]{0.3f, 0.45f, 0.6f}, WEIGHTS, true);
	static final c SIXTH = new c(MUTED, new float[]{0.3f, 0.45f, 0.6f}, WEIGHTS, true);
	static final c SEVENTH = new c(VIBRANT, new float[]{0.0f, 0.15f, 0.3f}, WEIGHTS, true);
	static final c EIGHTH = new c(MUTED, new float[]{0.0f, 0.15f, 0.3f}, WEIGHTS, true);

	private CustomTargets() {
	}
}
