/*
 * Builds MainActivity under Robolectric, shows its `content` in a Compose test host and checks
 * that the first screen offers "Open PDF".
 */
package com.calrivik.pdf

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnTheRoot() = runComposeUiTest {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // `!!` fails the test if setup left `content` null.
        setContent { activity.content!!() }
        onNodeWithText("Open PDF").assertExists()
    }
}
