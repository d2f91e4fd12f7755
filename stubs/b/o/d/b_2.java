// Stand-in: the shrunk name of androidx.leanback.app.BackgroundManager, wrapping the real one.
package b.o.d;

import android.app.Activity;
import android.view.Window;

import androidx.leanback.app.BackgroundManager;

public class b_2 {
    private final BackgroundManager manager;

    private b_2(BackgroundManager manager) {
        this.manager = manager;
    }

    public static b_2 c(Activity activity) {
        return new b_2(BackgroundManager.getInstance(activity));
    }

    public void a(Window window) {
        manager.attach(window);
    }

    public void g(int color) {
        manager.setColor(color);
    }
}
