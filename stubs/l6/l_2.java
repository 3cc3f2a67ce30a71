// Stand-in for Kotlin's Function1.
package l6;

public interface l_2 {
    Object f(Object arg);
}
