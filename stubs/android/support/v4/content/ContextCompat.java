/*
 * Stand-in for the support library's ContextCompat, which no registry here serves:
 * it hands on to the framework's Context.getDrawable.
 */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
