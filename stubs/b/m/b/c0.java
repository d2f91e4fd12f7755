// Stand-in: the shrunk name of androidx.fragment.app.FragmentManager, wrapping the real one.
package b.m.b;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class c0 {
    public final FragmentManager manager;
    public ArrayList<m> l;

    public c0(FragmentManager manager) {
        this.manager = manager;
    }

    public interface m extends FragmentManager.OnBackStackChangedListener {
    }
}
