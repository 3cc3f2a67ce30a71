// Stand-in for kotlinx.coroutines' HandlerContext.
package v6;

import android.os.Handler;

public final class d {
    public final Handler e;

    public d(Handler e) {
        this.e = e;
    }
}
