package callback

/**
 * 上传结果回调：code 200 为成功，result 为文件地址；否则 result 为错误信息
 */
fun interface AgencyBoolCallback {
    fun invoke(code: Int, result: String?)
}
