package rpc;

import java.util.ArrayList;
import java.util.List;

/** gRPC's Metadata: a call's headers as name and value pairs. */
public final class Metadata {
    public final List<String[]> entries = new ArrayList<>();

    public void put(String name, String value) {
        entries.add(new String[] {name, value});
    }
}
