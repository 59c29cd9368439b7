/*
 * No-argument callback that does nothing; BaseFragment passes it as onComplete.
 */
package app.home.fragment

object EmptyAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
