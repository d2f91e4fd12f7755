// Stand-in: the shrunk name of androidx.leanback.widget.Presenter and its ViewHolder.
package b.o.j;

import android.view.View;

import androidx.leanback.widget.Presenter;

public abstract class w1 extends Presenter {
    public static class a_2 extends Presenter.ViewHolder {
        public a_2(View view) {
            super(view);
        }
    }
}
