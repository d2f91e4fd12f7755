// Stand-in: the shrunk name of androidx.fragment.app.FragmentActivity, handing on to it.
package b.m.b;

import androidx.fragment.app.FragmentActivity;

public class p extends FragmentActivity {
    public c0 k() {
        return new c0(getSupportFragmentManager());
    }
}
