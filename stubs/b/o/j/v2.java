// Stand-in: the shrunk name of androidx.leanback.widget.TitleViewAdapter, wrapping the real one.
package b.o.j;

import androidx.leanback.widget.TitleViewAdapter;

public class v2 {
    private final TitleViewAdapter adapter;

    public v2(TitleViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void a(boolean enabled) {
        adapter.setAnimationEnabled(enabled);
    }
}
