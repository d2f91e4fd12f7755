// Stand-in: the shrunk name of androidx.leanback.widget.ListRow, handing on to it.
package b.o.j;

import androidx.leanback.widget.ListRow;

public class a1 extends ListRow implements b2 {
    public a1(q0 header, d_2 adapter) {
        super(header, adapter);
    }
}
