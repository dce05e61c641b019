/*
 * Small TextView and EditText helpers. They set or clear the end drawable, loaded through the
 * application context. They add or clear only the strike-through bit of the paint flags. They
 * switch password masking, and they refuse empty input with a toast.
 */
package unnamed

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.cssq.base.util.ToastUtil
import com.cssq.base.util.Utils

fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), id)

fun TextView.setEndDrawable(@DrawableRes id: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(id), null)
}

fun TextView.clearEndDrawable() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
}

fun TextView.strikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

object EditTextUtils {
    fun setPasswordVisible(editText: EditText, visible: Boolean) {
        editText.transformationMethod =
            if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        editText.setSelection(editText.text.length)
    }

    fun setStrikeThrough(textView: TextView) = textView.strikeThrough()

    fun clearStrikeThrough(textView: TextView) {
        // Masking with the inverted flag clears only the strike-through bit and keeps the other
        // paint flags.
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

object TextValidator {
    /** An empty text is refused with the prompt. */
    fun isValid(text: String, emptyPrompt: String): Boolean {
        // Only a zero-length text is refused; a text of spaces passes, and no toast shows then.
        if (text.isEmpty()) ToastUtil.showShort(emptyPrompt)
        return text.isNotEmpty()
    }
}
