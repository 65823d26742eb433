package cj;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/** gRPC's AtomicBackoff: a named value that only grows. */
public final class CounterUpdater {
    public static final Logger logger = Logger.getLogger(CounterUpdater.class.getName());
    public final AtomicLong value = new AtomicLong();
    public String name;
}
