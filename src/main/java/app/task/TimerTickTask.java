/*
 * TimerTask that calls b() on its f_2 owner each time the timer fires.
 */
package app.task;

import com.ironsource.f_2;

import java.util.TimerTask;

public final class TimerTickTask extends TimerTask {
    public final f_2 owner;

    public TimerTickTask(f_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.b();
    }
}
