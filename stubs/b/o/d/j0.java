// Stand-in: the shrunk name of androidx.leanback.app.VerticalGridSupportFragment. O is its
// onCreate; onActivityCreated calls the real one, then the hook I, empty here, then applies B0.
package b.o.d;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ObjectAdapter;

import b.o.j.j1;
import b.o.j.x2;

public class j0 extends VerticalGridSupportFragment {
    public boolean L;
    public x2 z0;
    public ObjectAdapter y0;
    public j1 B0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        O(savedInstanceState);
    }

    public void O(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        I(savedInstanceState);
        setOnItemViewClickedListener(B0);
    }

    public void I(Bundle savedInstanceState) {
    }

    public FragmentActivity j() {
        return getActivity();
    }

    public String E(int resId) {
        return getString(resId);
    }

    public void C0(Intent intent) {
        startActivity(intent);
    }

    public void T0(x2 gridPresenter) {
        z0 = gridPresenter;
        setGridPresenter(gridPresenter);
    }

    public void V0() {
        setAdapter(y0);
    }

    public void Q0() {
        prepareEntranceTransition();
    }
}
