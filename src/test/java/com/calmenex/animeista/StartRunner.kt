/*
 * Starts one screen under Robolectric with native graphics, follows the screens it opens, then
 * prints the visible texts and saves a PNG of the last one. System properties choose the screen,
 * the extras, how far to follow and an optional folder to serve replies from.
 */
package com.calmenex.animeista

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File
import java.time.Duration

/**
 * The README's start command (not a test: surefire leaves it out unless -Dtest names it).
 * Opens -Dscreen (default StartingActivity; a simple name is looked up in the app's activity packages)
 * with -Dextras="key=text;id:int=5;flag:bool=true", follows the screens it opens (-Dfollow, default 3),
 * prints what the last one shows and saves its PNG screenshot under target/screens/.
 * -Dserve=DIR starts the backend stand-in on loopback, answering from the JSON files in DIR.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = HostApplication::class)
class StartRunner {
    @Test
    fun run() {
        // A non-empty serve folder starts BackendStandIn on it and calls pointAppAtMe on the
        // result before any screen is built.
        System.getProperty("serve")?.takeIf { it.isNotEmpty() }?.let { backend.BackendStandIn.start(File(it)).pointAppAtMe() }
        val screen = System.getProperty("screen")?.takeIf { it.isNotEmpty() } ?: "StartingActivity"
        var intent = Intent(Intent.ACTION_MAIN).setClassName("com.calmenex.animeista", activityClass(screen))
        // Entries without '=' are dropped; each entry splits at its first '=', so the value may
        // contain more. The key's part after ':' picks the type, "text" when there is none:
        // "id:int=5" puts the int 5 under "id". A malformed number throws.
        System.getProperty("extras")?.split(';')?.filter { '=' in it }?.forEach { pair ->
            val (key, value) = pair.split('=', limit = 2)
            when (key.substringAfter(':', "text")) {
                "int" -> intent.putExtra(key.substringBefore(':'), value.toInt())
                "long" -> intent.putExtra(key.substringBefore(':'), value.toLong())
                "bool" -> intent.putExtra(key.substringBefore(':'), value.toBoolean())
                else -> intent.putExtra(key.substringBefore(':'), value)
            }
        }
        // The number of started screens followed after the first, by default 3.
        var follow = (System.getProperty("follow") ?: "3").toInt()
        var activity: Activity
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            // Each round builds the screen named by the current intent, waits, then takes the next
            // screen it started.
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            println("screen: ${cls.name}")
            // 30 rounds of 100 ms looper time, each with a 20 ms real sleep, give background loads
            // about three seconds of looper time to land.
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            val next = shadowOf(activity).nextStartedActivity ?: break
            // follow is tested before it is decreased, so a follow of 3 follows up to three
            // screens; an intent without a component is not followed.
            if (follow-- <= 0 || next.component == null) break
            intent = next
        }
        val root = activity.window.decorView
        println("shows:")
        texts(root).forEach { println("  $it") }
        // Both sides are kept at least 1, since Bitmap.createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The file is named after the activity's simple class name, so a rerun on the same screen
        // overwrites it.
        val out = File("target/screens/${activity.javaClass.simpleName}.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }

    /**
     * A name containing '.' is taken as a full class name. Otherwise the app package and three
     * activity subpackages are tried in order and the first class that loads wins: "MainActivity"
     * becomes com.calmenex.animeista.MainActivity.
     */
    private fun activityClass(name: String): String {
        if ('.' in name) return name
        val packages = listOf("", ".ui.activities", ".ui.activities.support", ".ui.activities.membership")
        return packages.map { "com.calmenex.animeista$it.$name" }
            .firstOrNull { runCatching { Class.forName(it) }.isSuccess } ?: error("no screen named $name")
    }

    /**
     * Walks the view tree depth first, skipping any subtree that is not VISIBLE, and keeps the
     * non-blank text of each TextView, buttons included; the TextView case is checked before the
     * ViewGroup case.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
