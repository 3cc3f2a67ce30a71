/*
 * Checks CompletionCallback, whose int first argument picks what f does with a finish cause: null
 * for a normal end, a CancellationException, or another Throwable. Depending on that int it copies
 * a job's end into another job or into an x0.i_2 completer, removes a finished entry from its
 * owner, settles listed waiting jobs, builds a use-case config from a stored entry, or removes a
 * posted task from a Handler.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletionCallbackTest {
    private final Exception failure = new Exception("failed");

    @Test
    public void deferredMirrorsItsSource() {
        u6.n_2 source = new u6.n_2();
        u6.n_2 mirror = new u6.n_2();
        // Registered on source as its completion handler, kind 0 copies source's value into mirror
        // once R completes it.
        source.N(new CompletionCallback(0, source, mirror));
        source.R("value");
        assertEquals("value", mirror.F());
        u6.n_2 cancelled = new u6.n_2();
        // Called directly, kind 0 passes a cancellation cause on to the target job.
        new CompletionCallback(0, source, cancelled).f(new CancellationException());
        assertTrue(cancelled.cause instanceof CancellationException);
        u6.n_2 failed = new u6.n_2();
        // With a failure cause it still returns z5.m_2.a, and it fails the target with that same
        // exception.
        assertSame(z5.m_2.a, new CompletionCallback(0, source, failed).f(failure));
        assertSame(failure, failed.cause);
    }

    @Test
    public void completerSettlesFromTheJob() {
        u6.n_2 job = new u6.n_2();
        job.R("result");
        x0.i_2 done = new x0.i_2();
        x0.i_2 cancelled = new x0.i_2();
        x0.i_2 failed = new x0.i_2();
        // A null cause is a normal end, so the completer takes the job's result; a cancellation
        // cancels it and any other cause becomes its error.
        new CompletionCallback(1, done, job).f(null);
        new CompletionCallback(1, cancelled, job).f(new CancellationException());
        new CompletionCallback(1, failed, job).f(failure);
        assertEquals("result", done.value);
        assertTrue(cancelled.cancelled);
        assertSame(failure, failed.error);
    }

    @Test
    public void finishedEntriesLeaveTheirOwners() {
        k.g_2 holder = new k.g_2();
        k.f_2 entry = new k.f_2();
        holder.b.add(entry);
        // The entry leaves holder.b whatever the cause, here a failure.
        new CompletionCallback(2, holder, entry).f(failure);
        assertTrue(holder.b.isEmpty());

        o.f2_2 jobOwner = new o.f2_2();
        u6.n_2 child = new u6.n_2();
        jobOwner.w.add(child);
        new CompletionCallback(5, jobOwner, child).f(null);
        assertTrue(jobOwner.w.isEmpty());

        o.w0_2 waiterOwner = new o.w0_2();
        u6.n_2 first = new u6.n_2();
        u6.n_2 second = new u6.n_2();
        waiterOwner.f.addAll(List.of(first, second));
        // Each kind 4 call finishes only the jobs in its list, with z5.m_2.a or with the failure,
        // and removes them from the owner's list.
        new CompletionCallback(4, List.of(first), waiterOwner).f(null);
        new CompletionCallback(4, List.of(second), waiterOwner).f(failure);
        assertSame(z5.m_2.a, first.F());
        assertSame(failure, second.cause);
        assertTrue(waiterOwner.f.isEmpty());
    }

    @Test
    public void useCaseConfigComesFromItsStoredEntry() {
        e0.f0_2 camera = new e0.f0_2() { };
        e0.y2_2 merged = new e0.y2_2() { };
        y.w1_2 useCase = new y.w1_2() {
            public e0.y2_2 o(e0.f0_2 info, Object extended, Object defaults) {
                return info == camera && "extended".equals(extended) && "defaults".equals(defaults) ? merged : null;
            }
        };
        HashMap configs = new HashMap();
        configs.put(useCase, new k0.e_2("extended", "defaults"));
        assertSame(merged, new CompletionCallback(3, configs, camera).f(useCase));
        configs.clear();
        // With no stored entry for the use case, the lookup throws IllegalStateException instead
        // of returning null.
        assertThrows(IllegalStateException.class, () -> new CompletionCallback(3, configs, camera).f(useCase));
    }

    @Test
    public void postedTaskIsRemoved() {
        Handler handler = new Handler(Looper.getMainLooper());
        c1.j_2 task = new c1.j_2(0, null, null);
        handler.postDelayed(task, 1000);
        // Kind 6 over a v6.d wrapping the Handler removes the delayed task before it can run.
        new CompletionCallback(6, new v6.d(handler), task).f(null);
        assertFalse(handler.hasCallbacks(task));
    }
}
