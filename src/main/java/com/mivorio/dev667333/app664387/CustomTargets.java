/*
 * Builds eight exclusive palette targets by pairing each of four lightness bands with one vibrant
 * and one muted saturation range, all scored by the same weights. The bands run from near white
 * down to near black and meet at their edges, so a lightness of 0.85 lies in both the top band and
 * the one below it.
 */
package com.mivorio.dev667333.app664387;

import android.support.v7.graphics.Target;

/**
 * Eight palette targets beside the six presets: four lightness bands, each vibrant and muted.
 * Each triple is minimum, target and maximum; the weights are saturation, lightness and
 * population.
 */
final class CustomTargets {

	/**
	 * These arrays are private and never written, so every target built from them gets the same
	 * numbers.
	 */
	private static final float[] VIBRANT = {0.35f, 1.0f, 1.0f};
	private static final float[] MUTED = {0.0f, 0.3f, 0.4f};
	/**
	 * Lightness weighs most, at 0.5, against 0.3 for saturation and 0.2 for population.
	 */
	private static final float[] WEIGHTS = {0.3f, 0.5f, 0.2f};

	/**
	 * For example, FIRST keeps swatches with saturation from 0.35 to 1.0 and lightness from 0.85
	 * to 1.0, and ranks highest those nearest saturation 1.0 and lightness 0.92.
	 */
	static final Target FIRST = target(VIBRANT, new float[]{0.85f, 0.92f, 1.0f});
	static final Target SECOND = target(MUTED, new float[]{0.85f, 0.92f, 1.0f});
	static final Target THIRD = target(VIBRANT, new float[]{0.6f, 0.7f, 0.85f});
	static final Target FOURTH = target(MUTED, new float[]{0.6f, 0.7f, 0.85f});
	static final Target FIFTH = target(VIBRANT, new float[]{0.3f, 0.45f, 0.6f});
	static final Target SIXTH = target(MUTED, new float[]{0.3f, 0.45f, 0.6f});
	static final Target SEVENTH = target(VIBRANT, new float[]{0.0f, 0.15f, 0.3f});
	static final Target EIGHTH = target(MUTED, new float[]{0.0f, 0.15f, 0.3f});

	private CustomTargets() {
	}

	/** An exclusive target with the given saturation and lightness and the shared weights. */
	private static Target target(float[] saturation, float[] lightness) {
		// Index 0, 1 and 2 of each triple become minimum, target and maximum; setExclusive(true)
		// stops a swatch picked for this target from being picked for another.
		return new Target.Builder()
				.setMinimumSaturation(saturation[0]).setTargetSaturation(saturation[1]).setMaximumSaturation(saturation[2])
				.setMinimumLightness(lightness[0]).setTargetLightness(lightness[1]).setMaximumLightness(lightness[2])
				.setSaturationWeight(WEIGHTS[0]).setLightnessWeight(WEIGHTS[1]).setPopulationWeight(WEIGHTS[2])
				.setExclusive(true)
				.build();
	}
}
