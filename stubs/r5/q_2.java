// Stand-in for Flutter's MethodChannel.Result: success, error or not implemented.
package r5;

public interface q_2 {
    void b(Object result);

    void c(String code, String message, Object details);

    void a();
}
