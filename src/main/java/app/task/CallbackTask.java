/*
 * Task of type fc_2 whose a() calls H() on the r1_2 manager it was built with.
 */
package app.task;

import com.ironsource.fc_2;
import com.ironsource.r1_2;

public final class CallbackTask extends fc_2 {
    public final r1_2 manager;

    @Override
    public void a() {
        this.manager.H();
    }

    public CallbackTask(r1_2 manager) {
        this.manager = manager;
    }
}
