package com.pridedex.base.mvp

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the module's screens.
 */
abstract class CommonActivity : AppCompatActivity()
