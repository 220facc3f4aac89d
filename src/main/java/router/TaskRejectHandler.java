/*
 * Handles tasks a thread pool refuses by logging an error through ARouter's logger. The task is
 * neither run nor rethrown.
 */
package router;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRejectHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        ARouter.logger.error("ARouter::", "Task rejected, too many task!");
    }
}
