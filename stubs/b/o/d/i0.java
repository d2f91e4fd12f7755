// Stand-in: the shrunk name of androidx.leanback.app.RowsSupportFragment, handing on to it.
package b.o.d;

import androidx.leanback.app.RowsSupportFragment;

import b.o.j.j1;

public class i0 extends RowsSupportFragment {
    public void P0(j1 listener) {
        setOnItemViewClickedListener(listener);
    }

    public static class c_2 extends m.t {
        public i0 a;
    }
}
