/*
 * Owns the buffer of settled frames that the kind-10 image listener fills.
 */
package app.scan;

public final class u0_2 {
    public final c3.c_2 c;

    public u0_2(c3.c_2 c) {
        this.c = c;
    }
}
