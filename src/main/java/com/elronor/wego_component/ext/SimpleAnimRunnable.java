package com.elronor.wego_component.ext;

public final class SimpleAnimRunnable implements Runnable {
    public final int callbackType;
    public final SimpleAnimViewListener listener;

    public SimpleAnimRunnable(SimpleAnimViewListener simpleAnimViewListener, int i) {
        this.callbackType = i;
        this.listener = simpleAnimViewListener;
    }

    @Override
    public final void run() {
        // 0 is start, 1 is render and 2 is complete. Any other value, not just 3, runs destroy.
        switch (this.callbackType) {
            case 0:
                TencentAnimViewKt$setSimpleListener$1.onVideoStart$lambda0(this.listener);
                return;
            case 1:
                TencentAnimViewKt$setSimpleListener$1.onVideoRender$lambda2(this.listener);
                return;
            case 2:
                TencentAnimViewKt$setSimpleListener$1.onVideoComplete$lambda1(this.listener);
                return;
            default:
                TencentAnimViewKt$setSimpleListener$1.onVideoDestroy$lambda3(this.listener);
                return;
        }
    }
}
