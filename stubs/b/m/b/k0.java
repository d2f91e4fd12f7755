// Stand-in: the shrunk name of androidx.fragment.app.FragmentTransaction, wrapping the real one.
package b.m.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public abstract class k0 {
    private final FragmentTransaction transaction;

    protected k0(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void f(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
    }

    public void d() {
        transaction.commit();
    }
}
