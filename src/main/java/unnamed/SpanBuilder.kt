/*
 * Builds a CharSequence by appending parts to one SpannableStringBuilder. span notes the length
 * before appending, so its style covers that part up to the current end. For example, text("a")
 * then span("bc") { textColor(red) } colours indices 1 to 3.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Text made of plain and styled parts, in the order they are added. */
class SpanBuilder {
    val text = SpannableStringBuilder()

    inner class Span(private val start: Int) {
        fun textColor(color: Int) {
            text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

fun buildSpan(block: SpanBuilder.() -> Unit): CharSequence = SpanBuilder().apply(block).text

fun SpanBuilder.text(part: String) {
    text.append(part)
}

fun SpanBuilder.span(part: String, style: SpanBuilder.Span.() -> Unit) {
    val start = text.length
    text.append(part)
    Span(start).style()
}
