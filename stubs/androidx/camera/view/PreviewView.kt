// Stand-in for CameraX's PreviewView (androidx.camera.view): a plain view with no camera stream (the
// host shows a placeholder in its place, see AndroidView). It is never attached to a window, so its
// display is the phone's screen, the default display.
package androidx.camera.view

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.widget.FrameLayout

class PreviewView(context: Context) : FrameLayout(context) {
    override fun getDisplay(): Display = context.getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY)
}
