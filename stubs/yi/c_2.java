// Stand-in: an ad SDK receiver (R8 name c_2; the SDK it belongs to is not served): b(receiver, text) hands it a text.
package yi;

public abstract class c_2 {
    public static void b(c_2 target, String value) {
        target.b(value);
    }

    public abstract void b(String value);
}
