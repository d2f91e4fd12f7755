// Stand-in: the shrunk name of androidx.fragment.app.BackStackRecord, a transaction of a c0.
package b.m.b;

public class a_2 extends k0 {
    public a_2(c0 fragmentManager) {
        super(fragmentManager.manager.beginTransaction());
    }
}
