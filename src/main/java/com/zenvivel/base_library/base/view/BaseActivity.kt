package com.zenvivel.base_library.base.view

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the library's screens.
 */
abstract class BaseActivity : AppCompatActivity()
