package lorrador.callback

/**
 * Answer to a request for the game's login code: the code on success, otherwise why there is none.
 */
interface CodeCallback {
    fun onSuccess(code: String)

    fun onFail(msg: String)
}
