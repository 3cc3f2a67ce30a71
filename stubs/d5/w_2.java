// Stand-in for the barcode plugin's error callback.
package d5;

public interface w_2 {
    void f(String message);
}
