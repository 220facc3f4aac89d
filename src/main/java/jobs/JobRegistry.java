package jobs;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedList;

import kotlinx.coroutines.g1_2;

public final class JobRegistry {

    public final LinkedList jobs = new LinkedList();

    /**
     * Cancels every job in list order. The jobs stay in the list afterwards, so calling this again
     * visits them again.
     */
    public final void cancelAll() {
        Iterator it = this.jobs.iterator();
        while (it.hasNext()) {
            g1_2 job = (g1_2) it.next();
            Intrinsics.checkNotNull(job);
            job.cancel(null);
        }
    }
}
