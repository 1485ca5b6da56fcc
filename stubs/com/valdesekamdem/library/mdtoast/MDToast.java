// Small replacement for the MDToast library (no registry here serves it): shows the message as a
// plain Android Toast. The type (0 info, 1 success, 2 warning, 3 error) is kept for the callers'
// sake; the plain Toast has no look of its own for it.
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.widget.Toast;

public class MDToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    private final Toast toast;

    private MDToast(Toast toast) {
        this.toast = toast;
    }

    public static MDToast makeText(Context context, String message, int duration, int type) {
        return new MDToast(Toast.makeText(context, message, duration));
    }

    public void show() {
        toast.show();
    }
}
