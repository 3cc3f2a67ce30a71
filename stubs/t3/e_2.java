// Stand-in for Play services' OnCompleteListener.
package t3;

public interface e_2 {
    void onComplete(j_2 task);
}
