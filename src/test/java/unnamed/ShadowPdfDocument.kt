/*
 * Replaces PdfDocument under Robolectric. startPage hands out a Page drawing on a TextCanvas, and
 * finishPage keeps that page's size and recorded text. writeTo turns the kept pages, in finishing
 * order, into a PDF with one Helvetica font and one text stream per page. A page started but never
 * finished is not written.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The device's PDF writer for the Robolectric host: pages keep their drawn text, written as a plain PDF. */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Only drawText is recorded, as position and string; any other drawing leaves no trace in the
     * written PDF.
     */
    class TextCanvas : Canvas() {
        val texts = ArrayList<Triple<Float, Float, String>>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts.add(Triple(x, y, text))
        }
    }

    @RealObject
    private lateinit var real: PdfDocument

    private val pages = ArrayList<Pair<PdfDocument.PageInfo, List<Triple<Float, Float, String>>>>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page = ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
        ClassParameter.from(Canvas::class.java, TextCanvas()), ClassParameter.from(PdfDocument.PageInfo::class.java, info))

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        pages.add(page.info to (page.canvas as TextCanvas).texts)
    }

    @Implementation
    fun close() {
        // Closes the real document's close guard so it does not report the document as unclosed;
        // nothing else is released.
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(real, "mCloseGuard"), "close")
    }

    @Implementation
    fun writeTo(out: OutputStream) {
        val pdf = ByteArrayOutputStream()
        val offsets = ArrayList<Int>()
        fun obj(body: String) {
            offsets.add(pdf.size())
            pdf.write("${offsets.size} 0 obj\n$body\nendobj\n".toByteArray(Charsets.ISO_8859_1))
        }
        pdf.write("%PDF-1.4\n".toByteArray())
        // Objects 1 to 3 are catalog, page tree and font; page i is object 4 + 2i and its content
        // 5 + 2i, so two pages give kids "4 0 R 6 0 R".
        val kids = pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [$kids] /Count ${pages.size} >>")
        obj("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
        for ((info, texts) in pages) {
            val h = info.pageHeight
            // offsets.size is still the count before this page object, so the page is that plus 1
            // and its content stream plus 2.
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${info.pageWidth} $h] /Resources << /Font << /F1 3 0 R >> >> /Contents ${offsets.size + 2} 0 R >>")
            // Canvas y grows downward and PDF y upward: on an 842-high page, y = 40 becomes 802.
            // Backslashes are escaped before parentheses so the added ones are not doubled.
            val stream = texts.joinToString("\n") { (x, y, t) ->
                val s = t.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
                "BT /F1 11 Tf $x ${h - y} Td ($s) Tj ET"
            }
            obj("<< /Length ${stream.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$stream\nendstream")
        }
        val xref = pdf.size()
        // Offsets are taken before each object header, so the table points at each "n 0 obj";
        // entry 0 is the free head, hence Size is the object count plus one.
        pdf.write(("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n" + offsets.joinToString("") { "%010d 00000 n \n".format(it) } +
            "trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray())
        out.write(pdf.toByteArray())
    }
}
