// Stand-in for appcompat's Toolbar: its menu host M and its menu item listener, the members
// TaggedHolder reads.
package androidx.appcompat.widget;

public class Toolbar {
    public final MenuHost M = new MenuHost();
    public Object mOnMenuItemClickListener;

    public static class MenuHost {
        public boolean consumed;

        // Whether the menu host consumed the item: false unless its owner sets it.
        public boolean j0() {
            return consumed;
        }
    }
}
