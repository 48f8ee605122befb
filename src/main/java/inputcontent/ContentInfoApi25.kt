/*
 * Holds an input content's URI, clip description and link URI, each nullable.
 */
package inputcontent

import android.content.ClipDescription
import android.net.Uri

class ContentInfoApi25(val uri: Uri?, val description: ClipDescription?, val linkUri: Uri?)
