package com.tordatix.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity 基类
 */
open class BaseAct : AppCompatActivity()
