// Stand-in for Kotlin's Ref.ObjectRef.
package m6;

public final class m_2 {
    public Object c;
}
