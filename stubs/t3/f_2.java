// Stand-in for Play services' OnFailureListener.
package t3;

public interface f_2 {
    void onFailure(Exception e);
}
