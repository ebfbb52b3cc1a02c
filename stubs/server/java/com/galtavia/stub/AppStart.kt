package com.galtavia.stub

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.galtavia.data.client.Client
import com.galtavia.ui.activities.MainOoredooActivity
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: Robolectric stands in for the device that hosts the app. It does the
 * host's part only (the manifest's providers, the server's address, the launcher), then follows the
 * activities the app starts and saves a picture of each under target/screens/. Not part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Retrofit hands its answers to the main looper only on a VM named Dalvik.
        System.setProperty("java.vm.name", "Dalvik")
        val server = StubServer(msisdn = System.getProperty("msisdn"))
        Client.setBaseUrl(server.start())
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.galtavia", MainOoredooActivity::class.java.name)
        var activity: Activity = Robolectric.buildActivity(MainOoredooActivity::class.java, launcher).setup().get()
        var next: Intent? = launcher
        var shots = 0
        while (next != null && shots < 4) {
            run(3000)
            save(activity, "${++shots}-${activity.javaClass.simpleName}")
            next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                println("The app went on to ${next.component?.className}")
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            }
        }
        server.stop()
    }

    private fun run(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}
