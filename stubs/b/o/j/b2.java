// Stand-in: the shrunk name of androidx.leanback.widget.Row, as the type rows are cast to.
package b.o.j;

public interface b2 {
}
