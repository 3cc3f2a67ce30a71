// Stand-in for Flutter's KeyEventChannel.EventResponseHandler.
package c3;

public interface i0_2 {
    void c(boolean handled);
}
