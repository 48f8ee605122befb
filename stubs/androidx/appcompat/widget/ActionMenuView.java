// Stand-in for appcompat's ActionMenuView: only the two listener fields that TaggedHolder reads,
// which the served library does not make public.
package androidx.appcompat.widget;

import menu.MenuCallback;
import widget.ActionMenuItemListener;

public class ActionMenuView {
    public ActionMenuItemListener mOnMenuItemClickListener;
    public MenuCallback mMenuBuilderCallback;
}
