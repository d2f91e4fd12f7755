// Stand-in: the shrunk name of androidx.leanback.widget.VerticalGridPresenter, handing on to it.
package b.o.j;

import androidx.leanback.widget.VerticalGridPresenter;

public class x2 extends VerticalGridPresenter {
    public j1 e;

    public x2(int focusZoomFactor) {
        super(focusZoomFactor);
    }

    public void k(int numberOfColumns) {
        setNumberOfColumns(numberOfColumns);
    }
}
