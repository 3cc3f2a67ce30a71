// Stand-in for AndroidX's arch Function.
package h;

public interface a_2 {
    Object apply_2(Object input);
}
