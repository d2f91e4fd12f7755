// Stand-in: the shrunk name of androidx.leanback.widget.ArrayObjectAdapter, handing on to it.
package b.o.j;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;

import java.util.Collection;

public class d_2 extends ArrayObjectAdapter {
    public d_2(Presenter presenter) {
        super(presenter);
    }

    public void f(Object item) {
        add(item);
    }

    public void g(int index, Collection items) {
        addAll(index, items);
    }
}
