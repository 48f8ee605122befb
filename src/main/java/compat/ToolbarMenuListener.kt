package compat

import android.view.Window

// A toolbar's menu item listener, which hands selected items to its action bar's window callback.
class ToolbarMenuListener(val actionBar: ActionBar) {
    /**
     * The window callback is fixed at construction and cannot be null.
     */
    class ActionBar(val windowCallback: Window.Callback)
}
