// Stand-in for Kotlin's Unit.
package z5;

public final class m_2 {
    public static final m_2 a = new m_2();
}
