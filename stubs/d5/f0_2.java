// Stand-in for the barcode plugin's zoom-without-camera error.
package d5;

public final class f0_2 extends Exception {
}
