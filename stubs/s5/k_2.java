// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package s5;

public interface k_2 {
    void x(o2.f_2 call, r5.q_2 result);
}
