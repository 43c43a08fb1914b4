package app.dispatch

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's base activity: every screen extends it (some name it BaseActivity).
 */
open class ContextHolder : AppCompatActivity()
