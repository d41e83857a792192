package com.tordatix.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * ViewModel 基类, also observes the lifecycle of the screen that holds it
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver
