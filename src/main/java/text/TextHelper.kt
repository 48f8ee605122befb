/*
 * Holds one TextView reference, set when the helper is built.
 */
package text

import android.widget.TextView

class TextHelper(val view: TextView)
