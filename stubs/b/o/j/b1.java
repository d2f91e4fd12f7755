// Stand-in: the shrunk name of androidx.leanback.widget.ListRowPresenter.
package b.o.j;

import androidx.leanback.widget.ListRowPresenter;

public class b1 extends ListRowPresenter {
}
