// Stand-in for androidx.core's SharedPreferences.edit extension (core-ktx, an Android AAR that is not
// served): runs the block on an editor, then applies it, or commits it when asked.
package androidx.core.content

import android.content.SharedPreferences

inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    if (commit) editor.commit() else editor.apply()
}
