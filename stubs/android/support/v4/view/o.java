package android.support.v4.view;

/**
 * NestedScrollingChild under the name the app implements.
 */
public interface o extends NestedScrollingChild {
}
