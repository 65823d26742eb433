// Stand-in: ironSource's test-suite activity (the ironSource SDK is not served): a plain activity
// whose container holds the test ads it shows.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class TestSuiteActivity extends Activity {
    private RelativeLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new RelativeLayout(this);
        setContentView(container, new FrameLayout.LayoutParams(-1, -1));
    }

    public RelativeLayout getContainer() {
        return container;
    }
}
