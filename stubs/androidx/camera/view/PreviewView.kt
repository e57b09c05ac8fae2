// Stand-in for CameraX's PreviewView (androidx.camera.view): a plain view with no camera stream (the
// host shows a placeholder in its place, see AndroidView). It is never attached to a window, so its
// display is the one of the screen it would be on.
package androidx.camera.view

import android.content.Context
import android.view.Display
import android.widget.FrameLayout

class PreviewView(context: Context) : FrameLayout(context) {
    override fun getDisplay(): Display = context.display!!
}
