// Stand-in: the shrunk name of androidx.leanback.app.BrowseSupportFragment. The lifecycle methods
// call the real ones, then the short-named hooks, which are empty here.
package b.o.d;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.TitleViewAdapter;

import b.m.b.c0;
import b.o.j.j1;
import b.o.j.k1;
import b.o.j.v2;

public class m extends BrowseSupportFragment {
    public boolean L;
    public j1 X0;
    public k1 W0;
    public boolean P0;
    public t G0;
    public v2 f0;
    public k i1;
    public c0 A;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        I(savedInstanceState);
        setOnItemViewClickedListener(X0);
        setOnItemViewSelectedListener(W0);
        setHeadersTransitionOnBackEnabled(P0);
    }

    @Override
    public void onStart() {
        super.onStart();
        TitleViewAdapter titleViewAdapter = getTitleViewAdapter();
        f0 = titleViewAdapter == null ? null : new v2(titleViewAdapter);
        e0();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        S();
    }

    public void I(Bundle savedInstanceState) {
    }

    public void e0() {
    }

    public void S() {
    }

    public FragmentActivity j() {
        return getActivity();
    }

    public Context m() {
        return requireContext();
    }

    public Resources A() {
        return getResources();
    }

    public String E(int resId) {
        return getString(resId);
    }

    public void C0(Intent intent) {
        startActivity(intent);
    }

    public void G0(String title) {
        setTitle(title);
    }

    public void e1(int headersState) {
        setHeadersState(headersState);
    }

    public void c1(int color) {
        setBrandColor(color);
    }

    public void b1(ObjectAdapter adapter) {
        setAdapter(adapter);
    }

    public void S0() {
        startEntranceTransition();
    }

    public static class t {
    }

    public static class k {
    }
}
