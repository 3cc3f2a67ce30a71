// Stand-in for kotlinx.coroutines' Job.
package u6;

public interface k1_2 {
    void N(l6.l_2 handler);
}
