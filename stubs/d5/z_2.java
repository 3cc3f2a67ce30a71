// Stand-in for the barcode plugin's handler that holds the scanner.
package d5;

public final class z_2 {
    public s_2 Z;
}
