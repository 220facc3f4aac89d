package editoraction

/**
 * The room screen behind the message input bar (InputMsgView's delegate): opens the keyboard for
 * the input and the function panel.
 */
interface InputMsgDelegate {
    fun onInputClick()

    fun onFunctionClick()
}
