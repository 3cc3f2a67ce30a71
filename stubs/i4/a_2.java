// Stand-in for Kotlin's Intrinsics-style checks.
package i4;

public class a_2 {
    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}
