/*
 * Receives a toolbar menu item with its MenuBuilder and answers with a boolean.
 */
package widget

import android.view.MenuItem
import menu.MenuBuilder

interface ActionMenuItemListener {
    fun onToolbarMenuItem(dispatcher: MenuBuilder, item: MenuItem): Boolean
}
