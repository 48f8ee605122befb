/*
 * Queries a provider by URI, projection and selection arguments, possibly returning null; also
 * closable.
 */
package provider

import android.database.Cursor
import android.net.Uri

interface ContentQueryWrapper {
    fun queryProvider(uri: Uri, projection: Array<out String?>?, selectionArgs: Array<out String?>?): Cursor?

    fun close()
}
