// Stand-in for a barcode plugin callback of one argument.
package d5;

public interface j_2 {
    void f(Object arg);
}
