// The phone, as a desktop host: boots Robolectric (the Android framework), starts MainActivity in a
// Compose Desktop window (with ACTION_VIEW on the PDF named by the first argument, if any), and keeps
// Android's main looper going until the window is closed.
package com.calrivik.pdf.host

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.calrivik.pdf.MainActivity
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

fun main(args: Array<String>) {
    System.setProperty("java.awt.headless", "false")
    args.firstOrNull()?.let { System.setProperty("host.pdf", File(it).absolutePath) }
    val result = JUnitCore().run(Phone::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class Phone {
    @Test
    fun run() {
        System.setProperty("java.awt.headless", "false")
        // The phone's user has allowed the camera (whose pictures are the camera.image file).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        System.getProperty("host.pdf")?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(File(it))) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        while (!activity.isFinishing) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
