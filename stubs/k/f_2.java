// Stand-in for an entry held by k.g_2.
package k;

public final class f_2 {
}
