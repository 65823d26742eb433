// Stand-in: the advertising-id info (R8 name a_2; the SDK that gives it is not served).
package k4;

public class a_2 {
}
