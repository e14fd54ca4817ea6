package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * AlertDialog under the name the app uses: a framework AlertDialog, built by c.a from the
 * parameters the app sets.
 */
public class c extends android.app.AlertDialog {

    protected c(Context context) {
        super(context);
    }

    /** The builder's parameters: a context, i/j positive text and listener, k/l negative, p cancel. */
    public static final class AlertParams {
        public final Context a;
        public CharSequence message;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public DialogInterface.OnCancelListener p;

        AlertParams(Context context) {
            a = context;
        }
    }

    /** AlertDialog.Builder: b(message) sets the message, a() creates the dialog. */
    public static class a {
        public final AlertParams a;

        public a(Context context) {
            a = new AlertParams(context);
        }

        public a b(CharSequence message) {
            a.message = message;
            return this;
        }

        public c a() {
            c dialog = new c(a.a);
            dialog.setMessage(a.message);
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            }
            if (a.k != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.k, a.l);
            }
            dialog.setOnCancelListener(a.p);
            return dialog;
        }
    }
}
