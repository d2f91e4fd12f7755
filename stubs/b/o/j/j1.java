// Stand-in: the shrunk name of androidx.leanback.widget.OnItemViewClickedListener; the real call
// is handed on to a(...).
package b.o.j;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

public interface j1 extends OnItemViewClickedListener {
    void a(w1.a_2 itemViewHolder, Object item, e2.b_2 rowViewHolder, Object row);

    @Override
    default void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                               RowPresenter.ViewHolder rowViewHolder, Row row) {
        a(itemViewHolder == null ? null : new w1.a_2(itemViewHolder.view), item,
                rowViewHolder == null ? null : new e2.b_2(rowViewHolder.view), row);
    }
}
