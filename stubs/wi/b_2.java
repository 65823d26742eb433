// Stand-in: an ad SDK receiver (R8 name b_2; the SDK it belongs to is not served): a(receiver, value) hands it a value.
package wi;

import java.io.Serializable;

public abstract class b_2 {
    public static void a(b_2 target, Serializable value) {
        target.a(value);
    }

    public abstract void a(Serializable value);
}
