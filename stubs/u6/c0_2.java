// Stand-in for kotlinx.coroutines' Deferred.
package u6;

public interface c0_2 {
    Object d();
}
