// Stand-in for pdfium's PdfiumCore, a native renderer: opening a document keeps its data and password.
package com.shockwave.pdfium;

public class PdfiumCore {
    public PdfDocument i(String password, byte[] data) {
        return new PdfDocument(data, password);
    }
}
