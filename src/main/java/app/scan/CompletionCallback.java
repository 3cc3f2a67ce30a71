/*
 * Serves as a one-argument callback whose kind picks one of seven handlers, with owner and pending
 * holding the two objects each handler needs. Most branches receive the Throwable a job or future
 * ended with (null on success) and pass that outcome on or remove a finished entry from a shared
 * collection; kind 3 instead builds a use-case config. Every branch except kind 3 returns
 * z5.m_2.a.
 */
package app.scan;

import e0.y2_2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import o.f2_2;
import o.w0_2;

import u6.k1_2;

import y.w1_2;

public final class CompletionCallback implements l6.l_2 {
    public final int kind;
    public final Object owner;
    public final Object pending;

    public CompletionCallback(int kind, Object owner, Object pending) {
        this.kind = kind;
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0:
                u6.c0_2 source = (u6.c0_2) this.owner;
                u6.n_2 deferred = (u6.n_2) this.pending;
                Throwable cause = (Throwable) obj;
                source.getClass();
                deferred.getClass();
                // Mirrors the source's outcome into deferred: cancellation goes to s, any other
                // failure to e0, and success passes source.d() to R.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        deferred.s((CancellationException) cause);
                        break;
                    } else {
                        deferred.e0(cause);
                        break;
                    }
                } else {
                    deferred.R(source.d());
                    break;
                }
            case 1:
                x0.i_2 completer = (x0.i_2) this.owner;
                u6.n_2 job = (u6.n_2) this.pending;
                Throwable jobCause = (Throwable) obj;
                // Settles the completer the same way: cancellation calls b, other errors c,
                // success a with job.F().
                if (jobCause != null) {
                    if (jobCause instanceof CancellationException) {
                        completer.b();
                        break;
                    } else {
                        completer.c(jobCause);
                        break;
                    }
                } else {
                    completer.a(job.F());
                    break;
                }
            case 2:
                k.g_2 holder = (k.g_2) this.owner;
                k.f_2 entry = (k.f_2) this.pending;
                // The entry is removed from holder.b whatever the cause.
                holder.b.c(entry);
                break;
            case 3:
                HashMap configs = (HashMap) this.owner;
                e0.f0_2 cameraInfo = (e0.f0_2) this.pending;
                w1_2 useCase = (w1_2) obj;
                useCase.getClass();
                k0.e_2 configEntry = (k0.e_2) configs.get(useCase);
                y2_2 config;
                // A use case with no stored entry calls i4.a_2.n, and null is returned only if
                // that call returns.
                if (configEntry != null) {
                    config = useCase.o(cameraInfo, configEntry.a, configEntry.b);
                    config.getClass();
                } else {
                    i4.a_2.n("Required value was null.");
                    config = null;
                }
                return config;
            case 4:
                List waiters = (List) this.owner;
                w0_2 waiterOwner = (w0_2) this.pending;
                Throwable waitCause = (Throwable) obj;
                // Every waiter gets the same outcome, then all are removed from the owner's list
                // under its d lock.
                if (waitCause != null) {
                    for (Object waiter : waiters) {
                        ((u6.n_2) waiter).e0(waitCause);
                    }
                } else {
                    for (Object waiter : waiters) {
                        ((u6.n_2) waiter).R(z5.m_2.a);
                    }
                }
                synchronized (waiterOwner.d) {
                    waiterOwner.f.removeAll(waiters);
                }
                break;
            case 5:
                f2_2 jobOwner = (f2_2) this.owner;
                k1_2 childJob = (k1_2) this.pending;
                // The finished child is removed from w under the owner's k lock whatever the
                // cause.
                synchronized (jobOwner.k) {
                    jobOwner.w.remove(childJob);
                }
                break;
            default:
                v6.d handlerContext = (v6.d) this.owner;
                c1.j_2 task = (c1.j_2) this.pending;
                // Removes the posted task from handler e so it no longer runs.
                handlerContext.e.removeCallbacks(task);
                break;
        }
        return z5.m_2.a;
    }
}
