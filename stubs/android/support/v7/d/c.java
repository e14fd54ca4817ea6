package android.support.v7.d;

import android.support.v7.graphics.Target;

import java.io.Serializable;

/**
 * Palette Target under the name the app uses, kept serializable. g holds the saturation and h the
 * lightness (minimum, target, maximum), i the weights (saturation, lightness, population) and j
 * whether a swatch it picks is kept from the other targets. a to f copy the support library's
 * six presets.
 */
public final class c implements Serializable {

    public static final c a = new c(Target.LIGHT_VIBRANT);
    public static final c b = new c(Target.VIBRANT);
    public static final c c = new c(Target.DARK_VIBRANT);
    public static final c d = new c(Target.LIGHT_MUTED);
    public static final c e = new c(Target.MUTED);
    public static final c f = new c(Target.DARK_MUTED);

    public final float[] g;
    public final float[] h;
    public final float[] i;
    public final boolean j;

    public c(float[] saturation, float[] lightness, float[] weights, boolean exclusive) {
        g = saturation.clone();
        h = lightness.clone();
        i = weights.clone();
        j = exclusive;
    }

    private c(Target target) {
        this(new float[]{target.getMinimumSaturation(), target.getTargetSaturation(), target.getMaximumSaturation()},
                new float[]{target.getMinimumLightness(), target.getTargetLightness(), target.getMaximumLightness()},
                new float[]{target.getSaturationWeight(), target.getLightnessWeight(), target.getPopulationWeight()},
                target.isExclusive());
    }

    Target toTarget() {
        return new Target.Builder()
                .setMinimumSaturation(g[0]).setTargetSaturation(g[1]).setMaximumSaturation(g[2])
                .setMinimumLightness(h[0]).setTargetLightness(h[1]).setMaximumLightness(h[2])
                .setSaturationWeight(i[0]).setLightnessWeight(i[1]).setPopulationWeight(i[2])
                .setExclusive(j)
                .build();
    }
}
