/*
 * Task of type fc_2 whose a() calls J on the r1_2 manager with the int and string given at
 * construction.
 */
package app.task;

import com.ironsource.fc_2;
import com.ironsource.r1_2;

public final class ParameterizedTask extends fc_2 {
    public final String value;
    public final int option;
    public final r1_2 manager;

    @Override
    public void a() {
        // Passes the int before the string, the reverse of the constructor's argument order.
        this.manager.J(this.option, this.value);
    }

    public ParameterizedTask(r1_2 man, int code, String meta) {
        this.manager = man;
        this.option = code;
        this.value = meta;
    }
}
