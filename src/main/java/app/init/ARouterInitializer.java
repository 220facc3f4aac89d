/*
 * Application lifecycle hook that sets up the ARouter navigation library when the application is
 * created. Every other lifecycle event is passed to the interface's default implementation.
 */
package app.init;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_framework.lifecycle.IApplicationLifecycleCallbacks;
import com.elronor.wego_framework.thread.ThreadKit;

public final class ARouterInitializer implements IApplicationLifecycleCallbacks {
    @Override
    public final void attachBaseContext(Context context) {
        IApplicationLifecycleCallbacks.DefaultImpls.attachBaseContext(this, context);
    }

    @Override
    public final void onCreate(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The executor is set before init so that the router uses the app's shared thread pool
        // from the start.
        ARouter.setExecutor(ThreadKit.getThreadPool().getExecutor());
        ARouter.init(application);
    }

    @Override
    public final void onLowMemory(Application application) {
        IApplicationLifecycleCallbacks.DefaultImpls.onLowMemory(this, application);
    }

    @Override
    public final void onTerminate(Application application) {
        IApplicationLifecycleCallbacks.DefaultImpls.onTerminate(this, application);
    }

    @Override
    public final void onTrimMemory(Application application, int i) {
        IApplicationLifecycleCallbacks.DefaultImpls.onTrimMemory(this, application, i);
    }
}
