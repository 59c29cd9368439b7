/*
 * Error callback that prints the stack trace; BaseFragment passes it as onError.
 */
package app.home.fragment

object PrintErrorAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
