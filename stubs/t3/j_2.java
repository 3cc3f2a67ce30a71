// Stand-in for Play services' Task.
package t3;

public interface j_2 {
}
