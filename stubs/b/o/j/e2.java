// Stand-in: the shrunk name of androidx.leanback.widget.RowPresenter and its ViewHolder.
package b.o.j;

import android.view.View;

import androidx.leanback.widget.RowPresenter;

public abstract class e2 extends RowPresenter {
    public static class b_2 extends RowPresenter.ViewHolder {
        public b_2(View view) {
            super(view);
        }
    }
}
