/*
 * Checks how PaletteStreamDecoder turns an image stream into a b, and the round trip through
 * PaletteResourceEncoder and SerializedPaletteDecoder. It also checks which classes the decoder
 * refuses and which format Glide decodes to. The bitmap decoder counts recycle calls, so a test
 * can tell whether a decode went through a bitmap and whether that bitmap was released. Native
 * graphics mode gives real pixel decoding and PNG compression.
 */
package com.mivorio.dev667333.app664387;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.d.b;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import junit.framework.AssertionFailedError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaletteTest {

	private static final int BLUE = 0xFF2090F0;
	private static final int GREEN = 0xFF48A850;
	/**
	 * Incremented by each recycle of a bitmap resource made by bitmapDecoder.
	 */
	private int recycled;

	/** Glide's stream-to-bitmap decoder, as the caller hands it in. */
	private final ResourceDecoder<ByteArrayInputStream, Bitmap> bitmapDecoder = new ResourceDecoder<ByteArrayInputStream, Bitmap>() {
		@Override
		public Resource<Bitmap> decode(ByteArrayInputStream source, int width, int height) {
			Bitmap bitmap = BitmapFactory.decodeStream(source);
			return new SimpleResource<Bitmap>(bitmap) {
				@Override
				public void recycle() {
					recycled++;
				}
			};
		}

		@Override
		public String getId() {
			return "bitmap";
		}
	};
	private final PaletteStreamDecoder decoder = new PaletteStreamDecoder(new SerializedPaletteDecoder(), (ResourceDecoder) bitmapDecoder);

	private b decode(byte[] bytes) throws IOException {
		// Width and height of 0 are passed through, and get unwraps the decoded value from its
		// resource.
		return decoder.decode(new ByteArrayInputStream(bytes), 0, 0).get();
	}

	/** A PNG of 10x10 blocks, one per colour. */
	private static byte[] png(int... colors) {
		// Each colour fills a 10 by 10 block, so it adds 100 pixels to its swatch's population.
		Bitmap bitmap = Bitmap.createBitmap(10 * colors.length, 10, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < colors.length; i++) {
			for (int x = 0; x < 10; x++) {
				for (int y = 0; y < 10; y++) {
					bitmap.setPixel(10 * i + x, y, colors[i]);
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG at quality 100 is lossless, so the pixel colours come back exact.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	private static Set<String> colours(b palette) {
		Set<String> colours = new TreeSet<>();
		for (b.Swatch swatch : palette.a) {
			// Each swatch becomes its hex colour, an x, then its population, sorted by the TreeSet
			// so the order of swatches does not matter.
			colours.add(Integer.toHexString(swatch.rgb) + "x" + swatch.population);
		}
		return colours;
	}

	@Test
	public void anImageGivesItsColoursAndAFilteredOutImageIsBuiltAgainWithoutFilters() throws IOException {
		// Two blocks give two swatches of 100 pixels each, plus one recycled bitmap.
		assertEquals("[ff2090f0x100, ff48a850x100]", colours(decode(png(BLUE, GREEN))).toString());
		assertEquals(1, recycled);
		// An all-black image still gives one swatch covering all 200 pixels, and its bitmap is
		// recycled too.
		assertEquals("[ff000000x200]", colours(decode(png(0xFF000000, 0xFF000000))).toString());
		assertEquals(2, recycled);
	}

	@Test
	public void anEncodedPaletteStartsWithTheMarkerAndReadsBackEqual() throws IOException {
		b palette = decode(png(BLUE, GREEN, GREEN));
		PaletteResourceEncoder encoder = new PaletteResourceEncoder(new SerializedPaletteEncoder());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(encoder.encode(new SimpleResource<>(palette), out));
		// The first encoded byte is 0, which is what the stream decoder reads to tell an encoded
		// value from an image.
		assertEquals(0, out.toByteArray()[0]);
		assertEquals(colours(palette), colours(decode(out.toByteArray())));
		// recycled stays at 1 because reading the encoded bytes back never decoded a bitmap.
		assertEquals(1, recycled);

		OutputStream broken = new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				throw new IOException("full");
			}
		};
		// A failing stream makes encode return false instead of throwing.
		assertFalse(encoder.encode(new SimpleResource<>(palette), broken));
	}

	@Test
	public void theDecoderRefusesClassesOutsideThePalettesPackagesAndAcceptsPrimitiveArrays() throws IOException {
		// A class from outside the allowed packages is refused by name, which gives
		// InvalidClassException.
		assertSame(InvalidClassException.class, readFailure(new AssertionFailedError()).getClass());
		// A primitive array passes the filter but then fails the cast, which gives
		// ClassCastException.
		assertSame(ClassCastException.class, readFailure(new int[]{1}).getClass());
	}

	private static Throwable readFailure(Object object) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ObjectOutputStream(out).writeObject(object);
		try {
			new SerializedPaletteDecoder().decode(new ByteArrayInputStream(out.toByteArray()), 0, 0);
			fail();
		} catch (IOException e) {
			// Every failure is wrapped in one IOException with this message, and the original
			// failure is its cause.
			assertEquals("Cannot read palette", e.getMessage());
			return e.getCause();
		}
		return null;
	}

	@Test
	public void glideDecodesArgb8888() {
		GlideBuilder builder = new GlideBuilder(RuntimeEnvironment.getApplication());
		new GlideConfiguration().applyOptions(RuntimeEnvironment.getApplication(), builder);
		// No getter exposes the format, so the builder's field is read reflectively.
		assertSame(DecodeFormat.PREFER_ARGB_8888, ReflectionHelpers.getField(builder, "decodeFormat"));
	}
}
