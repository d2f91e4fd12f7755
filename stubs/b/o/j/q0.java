// Stand-in: the shrunk name of androidx.leanback.widget.HeaderItem.
package b.o.j;

import androidx.leanback.widget.HeaderItem;

public class q0 extends HeaderItem {
    public q0(long id, String name) {
        super(id, name);
    }
}
