// Stand-in for Play services' TaskExecutors.MAIN_THREAD.
package t3;

public final class l_2 {
    public static final i0.e_2 a = new i0.e_2();
}
