// Stand-in: the shrunk name of androidx.core.content.ContextCompat, handing on to it.
package b.h.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a_2 {
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static class b_2 {
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
