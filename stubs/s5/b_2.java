// Stand-in for Flutter's BasicMessageChannel.Reply.
package s5;

public interface b_2 {
    void b(Object reply);
}
