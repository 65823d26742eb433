package com.bradania.android.sdk.d.a;

import java.util.List;

/**
 * A server entry of the probe configuration: the package names it is for (a; "<FREE>" for the free app) and its probe
 * commands (c), each with its id (b()) and text (c()).
 */
public final class l_2 {
    public String[] a;
    public List<Command> c;

    public static final class Command {
        public int id;
        public String command;

        public int b() {
            return id;
        }

        public String c() {
            return command;
        }
    }
}
