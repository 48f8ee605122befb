/*
 * Opens a PDF through the given PdfiumCore, using the context and password.
 */
package pdf

import android.content.Context
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore

interface DocumentSource {
    fun openPdf(context: Context, core: PdfiumCore, password: String): PdfDocument
}
