package countdown;

/**
 * 数字倒计时回调接口
 */
public interface CountDownListener {
    //计时任务检测到计时停止执行了
    void onCancel();

    //计时任务运行完成
    void onFinish();

    //计时任务正在运行，返回剩余数字
    void onTick(long remainCount);
}
