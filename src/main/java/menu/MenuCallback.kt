/*
 * Callback told of a menu update, with the MenuBuilder being dispatched.
 */
package menu

interface MenuCallback {
    fun dispatchMenuUpdate(dispatcher: MenuBuilder)
}
