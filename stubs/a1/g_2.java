// Stand-in for a Flutter camera lambda: the surface producer's callback over a surface request.
package a1;

public final class g_2 {
    public final int a;
    public final Object b;

    public g_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
