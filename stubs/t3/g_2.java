// Stand-in for Play services' OnSuccessListener.
package t3;

public interface g_2 {
    void a(Object result);
}
