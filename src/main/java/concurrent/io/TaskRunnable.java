/*
 * Runs one of two jobs on a TransferTask, picked by type. Type 0 runs the task's sync step and
 * stores any IOException on the task. Any other type cancels the task while holding its monitor:
 * it flushes pending data under the RefCountedLocks count for the file path if the sync future has
 * not finished, then closes each block index and reports a CANCELED end.
 */
package concurrent.io;

import com.obdarel.sdk.pri_mini.x1_2;

import java.io.IOException;
import java.util.ArrayList;

import transfer.TransferRuntime;
import transfer.core.task.end.state.EndState;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final TransferTask task;

    public TaskRunnable(
     TransferTask task, int type
    ) {
        this.type = type;
        this.task = task;
    }

    @Override
    public final void run() {
        TransferTask this_ = task;

        if (type == 0) {
            try {
                this_.runSync();
            }
            catch (IOException e) {
                this_.syncException = e;
                int id = this_.info.id;
                e.toString();
            }
        }
        else {
            synchronized (this_) {
                ArrayList ids = this_.blockIndexes;
                // The canceled flag is set under the task's monitor, so cancelling runs once; a
                // later run, or a task without block indexes, does nothing.
                if (ids != null && !this_.canceled) {
                    this_.canceled = true;
                    this_.closedBlocks.addAll(ids);

                    try {
                        // flush what is still pending while the sync job runs, holding the file lock
                        if (this_.pendingLength.get() > 0L && this_.syncFuture != null && !this_.syncFuture.isDone()) {
                            // The path is filled in from the info's file on first use, so acquire
                            // and release get the same string.
                            if (this_.filePath == null && this_.info.getFile() != null) {
                                this_.filePath = this_.info.getFile().getAbsolutePath();
                            }
                            ((RefCountedLocks) ((x1_2) TransferRuntime.getInstance().lockRegistry).b).acquire(this_.filePath);
                            try {
                                this_.syncPending(-1, true);
                            } catch (Throwable t) {
                                // sneakyThrow throws by itself; the outer throw only ends the
                                // branch for Java. The finally blocks still release the lock and
                                // close the blocks before the throwable leaves.
                                throw sneakyThrow(t);
                            } finally {
                                ((RefCountedLocks) ((x1_2) TransferRuntime.getInstance().lockRegistry).b).release(this_.filePath);
                            }
                        }
                    } finally {
                        for (Integer num : (ArrayList<Integer>) this_.blockIndexes) {
                            try {
                                this_.closeBlock(num);
                            } catch (Exception e) {
                                // an IOException while closing a block is ignored, anything else propagates
                                if (!(e instanceof IOException)) {
                                    // Rethrowing here leaves the loop, so the remaining blocks are
                                    // not closed and taskEnd is not called.
                                    throw e;
                                }
                                int id = this_.info.id;
                                e.toString();
                            }
                        }
                        this_.callback.taskEnd(this_.info.id, EndState.CANCELED, null);
                    }
                }
            }
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
