// Stand-in: ironSource's test-suite banner (R8 name tc_2; the ironSource SDK is not served): the
// test-suite activity it shows in (a), its layout (c) and the banner view in it (d).
package com.ironsource;

import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import java.lang.ref.WeakReference;

public class tc_2 {
    public final WeakReference<TestSuiteActivity> a;
    public ViewGroup c;
    public View d;

    public tc_2(TestSuiteActivity activity, ViewGroup layout, View banner) {
        this.a = new WeakReference<>(activity);
        this.c = layout;
        this.d = banner;
    }
}
