// Stand-in for an executor that runs on the main looper.
package i0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
