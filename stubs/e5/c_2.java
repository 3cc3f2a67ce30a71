// Stand-in for the barcode plugin's detection speed.
package e5;

public enum c_2 {
    NORMAL, UNRESTRICTED
}
