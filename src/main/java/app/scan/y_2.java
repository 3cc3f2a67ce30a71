/*
 * Joins three strings into one, as the Kotlin string templates of the callers do.
 */
package app.scan;

public final class y_2 {
    public static String n(String first, String second, String third) {
        return first + second + third;
    }
}
