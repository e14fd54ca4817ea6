package android.support.v7.d;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Palette under the name the app uses, kept serializable: the list a holds the swatches, each
 * a colour and its population. The builder generates it through the support library's Palette.
 */
public final class b implements Serializable {

    /** The swatches found in the image. */
    public final List<Swatch> a;

    b(List<Swatch> swatches) {
        a = swatches;
    }

    /** A colour of the image and how many of its pixels have it. */
    public static final class Swatch implements Serializable {
        public final int rgb;
        public final int population;

        public Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
        }
    }

    /** Palette.Builder: a() clears the targets, a(target) adds one, b() generates. */
    public static final class a {

        /** The served builder's own default filter, which the list a starts with. */
        private static final Palette.Filter DEFAULT_FILTER = defaultFilter();

        private final Palette.Builder builder;

        /** The filters applied when generating; clearing it lets every colour through. */
        public final List<Palette.Filter> a = new ArrayList<>();

        public a(Bitmap bitmap) {
            builder = new Palette.Builder(bitmap);
            a.add(DEFAULT_FILTER);
        }

        public a a() {
            builder.clearTargets();
            return this;
        }

        public a a(Target target) {
            builder.addTarget(target);
            return this;
        }

        public b b() {
            builder.clearFilters();
            for (Palette.Filter filter : a) {
                builder.addFilter(filter);
            }
            List<Swatch> swatches = new ArrayList<>();
            for (Palette.Swatch swatch : builder.generate().getSwatches()) {
                // Only colour and population are copied, so the HSL values and title and body
                // colours that Palette.Swatch offers are not kept.
                swatches.add(new Swatch(swatch.getRgb(), swatch.getPopulation()));
            }
            return new b(swatches);
        }

        private static Palette.Filter defaultFilter() {
            try {
                Field field = Palette.class.getDeclaredField("DEFAULT_FILTER");
                field.setAccessible(true);
                return (Palette.Filter) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
