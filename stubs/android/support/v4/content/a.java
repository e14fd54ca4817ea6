package android.support.v4.content;

/**
 * ContextCompat under the name the app calls (checkSelfPermission): the support library's class.
 */
public class a extends ContextCompat {

    protected a() {
    }
}
