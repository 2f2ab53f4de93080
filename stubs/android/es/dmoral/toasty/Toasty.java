package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Stands in for Toasty (es.dmoral.toasty), which no registry serves. Only the info toasts the app
 * calls are here; each returns a plain {@link Toast} carrying the text and duration, without an
 * icon. The caller calls show(), possibly more than once.
 */
public final class Toasty {

    private Toasty() {
    }

    /**
     * A toast with the given text and duration. withIcon is accepted and ignored: the app always
     * passes false.
     */
    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /**
     * A short toast with the given text.
     */
    public static Toast info(Context context, CharSequence message) {
        return info(context, message, Toast.LENGTH_SHORT, false);
    }
}
