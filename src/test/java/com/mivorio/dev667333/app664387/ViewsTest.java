/*
 * Robolectric tests with native graphics for the app's custom views and helpers. Each test builds
 * a view from an attribute set made by attrs, then drives it through measure, layout, draw, focus
 * or touch calls. It checks measured sizes, pixel colours, callbacks recorded by overriding
 * parents, or private framework state read by reflection. JUnit makes a new instance per test, so
 * every test gets its own activity, which is both the context and, through setContentView, the
 * window that attaches and lays out views. TextureLimits holds static fields shared across tests,
 * so the test that reads them zeroes them first.
 */
package com.mivorio.dev667333.app664387;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {

	/**
	 * setup() takes the activity through create, start and resume, so it has a window that can
	 * attach views.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Takes alternating attribute ids, as decimal strings from a, and values, so the count must be
	 * even; an odd count reads past the end of pairs and throws ArrayIndexOutOfBoundsException.
	 * With no arguments it builds an empty set.
	 */
	private static AttributeSet attrs(String... pairs) {
		org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
		for (int i = 0; i < pairs.length; i += 2) {
			builder.addAttribute(Integer.parseInt(pairs[i]), pairs[i + 1]);
		}
		return builder.build();
	}

	private static String a(int attr) {
		return Integer.toString(attr);
	}

	/** A drawable of the given intrinsic width and 100 high. */
	private static ShapeDrawable shape(int width) {
		ShapeDrawable drawable = new ShapeDrawable();
		drawable.setIntrinsicWidth(width);
		drawable.setIntrinsicHeight(100);
		return drawable;
	}

	/**
	 * Both specs are EXACTLY and the drawable is always 100 high, so the result "WxH" shows only
	 * how scaleBy moves the size away from the spec; null flags leaves scaleBy out entirely.
	 */
	private String measure(String flags, int width, int height, int drawableWidth) {
		AspectRatioImageView view = new AspectRatioImageView(activity, flags == null ? attrs() : attrs(a(R.attr.scaleBy), flags));
		view.setImageDrawable(shape(drawableWidth));
		view.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(height, EXACTLY));
		return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
	}

	/** A view scaled by width, capped at half the width of the given ancestor, showing a 200x100 drawable. */
	private AspectRatioImageView halfOfAncestor(String ancestorId) {
		AspectRatioImageView view = new AspectRatioImageView(activity, attrs(a(R.attr.scaleBy), "width",
				a(R.attr.ratioParent), ancestorId, a(R.attr.widthRatio), "0.5"));
		view.setImageDrawable(shape(200));
		return view;
	}

	@Test
	public void aspectRatioImageViewScalesByItsFlagsWithinAnAncestorsCap() {
		// scaleBy=width keeps the 300 width and derives the height from the 200x100 drawable: 300
		// * 100 / 200 = 150, although the spec says 1000.
		assertEquals("300x150", measure("width", 300, 1000, 200));
		// scaleBy=height keeps the 200 height and widens to 200 * 200 / 100 = 400, past the 300
		// the spec fixed.
		assertEquals("400x200", measure("height", 300, 200, 200));
		// With both flags the expected size is the width-based one, 300x150, not 600x300 from the
		// height.
		assertEquals("300x150", measure("width|height", 300, 300, 200));
		// A ShapeDrawable with intrinsic width -1 has no usable ratio, so the exact 300x300 spec
		// is expected unchanged.
		assertEquals("300x300", measure("width", 300, 300, -1));
		assertEquals("300x300", measure(null, 300, 300, 200));

		// The ancestor's only width is its 400 in LayoutParams, since it is never measured, so
		// widthRatio 0.5 caps the child at 200 below the 300 AT_MOST; the 2:1 drawable then gives
		// height 100.
		FrameLayout parent = new FrameLayout(activity);
		parent.setId(R.id.webView1);
		parent.setLayoutParams(new ViewGroup.LayoutParams(400, 400));
		AspectRatioImageView view = halfOfAncestor("@id/webView1");
		parent.addView(view);
		view.measure(makeMeasureSpec(300, AT_MOST), makeMeasureSpec(1000, AT_MOST));
		assertEquals(200, view.getMeasuredWidth());
		assertEquals(100, view.getMeasuredHeight());

		// No ancestor in this setup carries @id/refresh, and the test expects the plain 2:1
		// result, 300 wide giving 150 high, with no cap applied.
		AspectRatioImageView loose = halfOfAncestor("@id/refresh");
		activity.setContentView(loose);
		loose.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(1000, EXACTLY));
		assertEquals(150, loose.getMeasuredHeight());
	}

	@Test
	public void scrimInsetsLayoutsPaintTheInsetStripsOnceInsetsArrive() {
		// Opaque red insetForeground; the loop holds all three scrim layouts to the same pixel
		// checks.
		AttributeSet red = attrs(a(R.attr.insetForeground), "#ffff0000");
		for (ViewGroup layout : new ViewGroup[]{new ScrimInsetsFrameLayout(activity, red),
				new ScrimInsetsLinearLayout(activity, red), new ScrimInsetsRelativeLayout(activity, red)}) {
			// Laid out at 100x100 to match the bitmap that draw renders into, so every sampled
			// pixel is inside the view.
			layout.layout(0, 0, 100, 100);
			// Before any insets arrive, the top strip at y=5 is expected to stay unpainted.
			assertEquals(Color.TRANSPARENT, draw(layout).getPixel(50, 5));
			// Insets are left 10, top 20, right 30 and bottom 40, and each layout is expected to
			// report them consumed.
			boolean consumed = layout instanceof ScrimInsetsFrameLayout
					? ((ScrimInsetsFrameLayout) layout).fitSystemWindows(new Rect(10, 20, 30, 40))
					: layout instanceof ScrimInsetsLinearLayout
					? ((ScrimInsetsLinearLayout) layout).fitSystemWindows(new Rect(10, 20, 30, 40))
					: ((ScrimInsetsRelativeLayout) layout).fitSystemWindows(new Rect(10, 20, 30, 40));
			assertTrue(consumed);
			Bitmap drawn = draw(layout);
			// The top strip covers rows 0 to 19, the bottom strip rows from 100 - 40 = 60, the
			// left strip columns below 10 and the right strip columns from 100 - 30 = 70; (50,50)
			// lies in the uncovered middle.
			assertEquals(Color.RED, drawn.getPixel(50, 19));
			assertEquals(Color.RED, drawn.getPixel(50, 60));
			assertEquals(Color.RED, drawn.getPixel(9, 50));
			assertEquals(Color.RED, drawn.getPixel(70, 50));
			assertEquals(Color.TRANSPARENT, drawn.getPixel(50, 50));
		}
		// Without insetForeground the layout is expected to keep willNotDraw true and to paint
		// nothing, even after insets.
		ScrimInsetsFrameLayout plain = new ScrimInsetsFrameLayout(activity, attrs());
		plain.layout(0, 0, 100, 100);
		plain.fitSystemWindows(new Rect(10, 20, 30, 40));
		assertTrue(plain.willNotDraw());
		assertEquals(Color.TRANSPARENT, draw(plain).getPixel(50, 5));
	}

	/**
	 * A fresh ARGB_8888 bitmap starts with every pixel 0, which equals Color.TRANSPARENT, so any
	 * pixel a view leaves alone reads as transparent.
	 */
	private static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** A canvas that says it is hardware accelerated, as a window's RecordingCanvas does. */
	private static Canvas hardwareCanvas() {
		// Only the hardware flag and the two maximum sizes are overridden; 4096 and 2048 differ so
		// the test can tell which limit went into which field.
		return new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
			@Override
			public boolean isHardwareAccelerated() {
				return true;
			}

			@Override
			public int getMaximumBitmapWidth() {
				return 4096;
			}

			@Override
			public int getMaximumBitmapHeight() {
				return 2048;
			}
		};
	}

	@Test
	public void maxTextureSizeViewsRecordTheLimitsOnlyFromAHardwareCanvas() {
		// The limits are static and may hold values from another test, so they are zeroed before
		// checking that a software draw leaves them alone.
		TextureLimits.maxWidth = 0;
		TextureLimits.maxHeight = 0;
		LinearLayout parent = new LinearLayout(activity);
		MaxTextureSizeView view = new MaxTextureSizeView(activity, attrs());
		parent.addView(view);
		// A bitmap canvas is not hardware accelerated, so the view is expected to record no
		// limits, yet it is also expected to remove itself from its parent.
		view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
		assertEquals(0, TextureLimits.maxWidth);
		assertEquals(0, parent.getChildCount());

		MaxTextureSizeLinearLayout layout = new MaxTextureSizeLinearLayout(activity, attrs());
		// The layout variant is expected to copy 4096 and 2048 from the hardware canvas into
		// TextureLimits.
		layout.draw(hardwareCanvas());
		assertEquals(4096, TextureLimits.maxWidth);
		assertEquals(2048, TextureLimits.maxHeight);
		assertTrue(layout.willNotDraw());
	}

	@Test
	public void scrollingTextViewKeepsItsMarqueeWhenFocusLeaves() {
		ScrollingTextView view = new ScrollingTextView(activity, attrs());
		// A marquee needs one line, MARQUEE ellipsizing and text wider than the 50-pixel view;
		// idling the looper lets layout run before focus is given.
		view.setSingleLine();
		view.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
		view.setText("a text far too long to fit in the fifty pixels that the view is given");
		activity.setContentView(view, new ViewGroup.LayoutParams(50, 40));
		shadowOf(Looper.getMainLooper()).idle();
		view.onFocusChanged(true, View.FOCUS_DOWN, null);
		// mMarquee is TextView's private marquee, read by reflection because no public method
		// tells whether it is running.
		Object marquee = ReflectionHelpers.getField(view, "mMarquee");
		assertFalse((Boolean) ReflectionHelpers.callInstanceMethod(marquee, "isStopped"));
		// Losing focus and window focus would normally stop a TextView's marquee; here the view is
		// expected to keep both its focus and a running marquee.
		view.onFocusChanged(false, View.FOCUS_DOWN, null);
		view.onWindowFocusChanged(false);
		assertTrue(view.isFocused());
		assertFalse((Boolean) ReflectionHelpers.callInstanceMethod(marquee, "isStopped"));
	}

	@Test
	public void tintableImageViewTintsFromAColourOrAStateList() {
		TintableImageView plain = new TintableImageView(activity, attrs(a(R.attr.tint), "#ff00ff00"));
		// A plain colour tint is expected to become a PorterDuffColorFilter of exactly that
		// colour.
		assertEquals(Color.GREEN, ((PorterDuffColorFilter) plain.getColorFilter()).getColor());

		TintableImageView stated = new TintableImageView(activity, attrs(a(R.attr.tint), "@android:color/primary_text_light"));
		android.content.res.ColorStateList list = activity.getColorStateList(android.R.color.primary_text_light);
		// With a state list the filter colour must follow the drawable state. Both the disabled
		// and the enabled colour match the list's colour for the current state, and they differ,
		// so the filter changes when the state changes.
		stated.setEnabled(false);
		int disabled = ((PorterDuffColorFilter) stated.getColorFilter()).getColor();
		assertEquals(list.getColorForState(stated.getDrawableState(), 0), disabled);
		stated.setEnabled(true);
		assertEquals(list.getColorForState(stated.getDrawableState(), 0), ((PorterDuffColorFilter) stated.getColorFilter()).getColor());
		assertTrue(disabled != ((PorterDuffColorFilter) stated.getColorFilter()).getColor());
	}

	@Test
	public void slidingPanelBuildsFromItsAttributesAndGoesAwayAfterItsAnimation() {
		SlidingPanel panel = new SlidingPanel(activity, attrs(a(R.attr.slideDuration), "500"));
		// The listener is called directly with a null animation, so it cannot rely on its
		// argument; it is expected to set the panel to GONE.
		panel.animationListener.onAnimationEnd(null);
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void menuIconTinterTintsAnIconAndLeavesAnItemWithoutOne() {
		// An item with no icon is expected to keep a null icon instead of failing.
		RoboMenuItem item = new RoboMenuItem(activity);
		MenuIconTinter.tintMenuIcon(item, Color.RED);
		assertNull(item.getIcon());
		item.setIcon(new ColorDrawable(Color.WHITE));
		MenuIconTinter.tintMenuIcon(item, Color.RED);
		Bitmap drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// The icon has no bounds until they are set here; the white drawable is expected to draw
		// red after tinting.
		item.getIcon().setBounds(0, 0, 100, 100);
		item.getIcon().draw(new Canvas(drawn));
		assertEquals(Color.RED, drawn.getPixel(5, 5));
	}

	/**
	 * Lays a RecyclerView out at the given width in that activity's window and returns the span
	 * count the manager holds afterwards; 2 is the count it starts with.
	 */
	private int spans(Activity screen, int width) {
		RecyclerView list = new RecyclerView(screen);
		ColumnGridLayoutManager manager = new ColumnGridLayoutManager(screen, 2);
		list.setLayoutManager(manager);
		screen.setContentView(list, new ViewGroup.LayoutParams(width, 100));
		shadowOf(Looper.getMainLooper()).idle();
		return manager.getSpanCount();
	}

	@Test
	public void columnGridKeepsTheScreensColumnWidthOnLargeScreensOnceLaidOut() {
		// On the default screen, a list twice the screen width is expected to keep 2 spans.
		assertEquals(2, spans(activity, 2 * ScreenUtils.getScreenWidth(activity)));
		// A new activity is built after the qualifier change so its resources see the large
		// configuration; there the doubled width is expected to give 4 spans.
		RuntimeEnvironment.setQualifiers("+large");
		Activity large = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals(4, spans(large, 2 * ScreenUtils.getScreenWidth(large)));
	}

	/**
	 * The adapter sets the divider flag on bind, so each position decides for itself whether the
	 * decoration treats it as wanting a divider.
	 */
	static class Item extends RecyclerView.ViewHolder implements SelectiveDividerItemDecoration.DividerItem {
		boolean divider;

		Item(View view) {
			super(view);
		}

		@Override
		public boolean isDividerEnabled() {
			return divider;
		}
	}

	@Test
	public void dividerDecorationOffsetsAndDrawsOnlyForItemsThatAsk() {
		// p is material_padding in pixels; the expected offsets are built from it, so the check
		// holds at any screen density.
		int p = activity.getResources().getDimensionPixelOffset(R.dimen.material_padding);
		for (int orientation : new int[]{LinearLayoutManager.VERTICAL, LinearLayoutManager.HORIZONTAL}) {
			RecyclerView list = new RecyclerView(activity);
			list.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
			list.setAdapter(new RecyclerView.Adapter<Item>() {
				@Override
				public Item onCreateViewHolder(ViewGroup parent, int type) {
					View view = new View(activity);
					view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
					return new Item(view);
				}

				@Override
				public void onBindViewHolder(Item item, int position) {
					// Only position 3 asks for no divider.
					item.divider = position != 3;
				}

				@Override
				public int getItemCount() {
					return 5;
				}
			});
			SelectiveDividerItemDecoration decoration = new SelectiveDividerItemDecoration(activity, null, orientation);
			List<Rect> drawn = new ArrayList<>();
			// The private divider is replaced by a 2x2 drawable that records each rectangle it is
			// asked to draw instead of painting it.
			ReflectionHelpers.setField(decoration, "divider", new ColorDrawable(Color.RED) {
				@Override
				public int getIntrinsicHeight() {
					return 2;
				}

				@Override
				public int getIntrinsicWidth() {
					return 2;
				}

				@Override
				public void draw(Canvas canvas) {
					drawn.add(new Rect(getBounds()));
				}
			});
			list.addItemDecoration(decoration);
			activity.setContentView(list, new ViewGroup.LayoutParams(1000, 1000));
			shadowOf(Looper.getMainLooper()).idle();
			StringBuilder offsets = new StringBuilder();
			for (int i = 0; i < 5; i++) {
				Rect rect = new Rect();
				// getItemOffsets gets a null state, so the decoration cannot depend on it.
				decoration.getItemOffsets(rect, list.getChildAt(i), list, null);
				offsets.append(orientation == LinearLayoutManager.VERTICAL ? rect.top + "," + rect.bottom : rect.left + "," + rect.right).append(' ');
			}
			// Offsets, before then after: position 0 gets none, 1 gets 2p+2 before, 2 gets p+2
			// before, 3 gets none, and 4 gets p+2 before and p after. With p=16 this reads "0,0
			// 34,0 18,0 0,0 18,16".
			assertEquals("0,0 " + (2 * p + 2) + ",0 " + (p + 2) + ",0 0,0 " + (p + 2) + "," + p + " ", offsets.toString());
			list.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
			// Five items are drawn, but only three divider draws are expected.
			assertEquals(3, drawn.size());
		}
		try {
			// Orientations other than VERTICAL (1) and HORIZONTAL (0) are expected to throw
			// IllegalArgumentException.
			new SelectiveDividerItemDecoration(activity, null, 5);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void nestedScrollWebViewHandsItsScrollToANestedScrollingParent() {
		List<String> calls = new ArrayList<>();
		// The parent accepts every nested scroll and logs each callback. On a pre-scroll with dy >
		// 0 it also consumes 5 pixels and moves the target up by 5.
		FrameLayout parent = new FrameLayout(activity) {
			@Override
			public boolean onStartNestedScroll(View child, View target, int axes) {
				calls.add("start " + axes);
				return true;
			}

			@Override
			public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
				calls.add("pre " + dy);
				if (dy > 0) {
					consumed[1] = 5;
					target.offsetTopAndBottom(-5);
				}
			}

			@Override
			public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
				calls.add("scroll " + dyConsumed + " " + dyUnconsumed);
			}

			@Override
			public void onStopNestedScroll(View target) {
				calls.add("stop");
			}
		};
		NestedScrollWebView web = new NestedScrollWebView(activity, attrs());
		parent.addView(web);
		activity.setContentView(parent);
		// Starting at scroll 10 means a 25-pixel drag toward the top can use only 10 of it.
		web.scrollTo(0, 10);
		// Down at y=300, then move to 325, is a finger moving down 25, which the nested scroll
		// reports as dy = 300 - 325 = -25.
		for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 325}, {MotionEvent.ACTION_UP, 325}}) {
			web.onTouchEvent(MotionEvent.obtain(0, 0, event[0], 0, event[1], 0));
		}
		// Axis 2 is SCROLL_AXIS_VERTICAL. The parent consumes none of the -25, the web view
		// scrolls back its 10 and passes the other -15 on as unconsumed, and the up event stops
		// the scroll.
		assertEquals("[start 2, pre -25, scroll -10 -15, stop]", calls.toString());

		// This drag goes upward, so the parent consumes 5 pixels and shifts the view up by 5 while
		// the move is handled.
		web.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 300, 0));
		web.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 290, 0));
		MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 280, 0);
		// The event passed in is expected to come back with y still 280, unchanged by any offset
		// applied while handling it.
		web.onTouchEvent(move);
		assertEquals(280, (int) move.getY());
	}
}
