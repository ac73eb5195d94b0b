/*
 * Runs the app's cold start as a single Robolectric test and saves a screenshot.
 */
package com.talvator

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.talvator.account.launch
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start under Robolectric (README: "Start the app"). Not a test of its own: it launches
 * the manifest's LAUNCHER activity in the real TalvaTorApp with the backend stand-in running, lets
 * the splash delay pass, prints the activity then showing and draws its window to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        // useBackend also points the app's base URL at the local BackendServer before any screen
        // makes a request.
        println("Backend stand-in: ${useBackend().baseUrl()}")
        val context = RuntimeEnvironment.getApplication()
        // The !! fails if the manifest declares no LAUNCHER activity.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = launch(launcher)
        // Advances 1500 ms of main-looper time so the splash screen's delayed start runs.
        advanceBy(1500)
        // Robolectric records started activities but does not create them, so the next one is
        // launched by hand. With none, the splash stays the shown activity.
        shadowOf(activity).nextStartedActivity?.let { activity = launch(it) }
        advanceBy(500)
        println("Showing: ${activity.javaClass.name}")
        val root = activity.window.decorView
        // Off screen the decor view is never measured or laid out, so it is given a fixed
        // 1080x1920 frame before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the target directory must already
        // exist.
        val out = File("target/start.png")
        // PNG is lossless, so the quality value 100 is ignored.
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${out.absolutePath}")
    }
}
