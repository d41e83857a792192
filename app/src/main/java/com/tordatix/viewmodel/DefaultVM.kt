package com.tordatix.viewmodel

import com.tordatix.base.BaseViewModel

/**
 * 无业务的默认 ViewModel
 */
class DefaultVM : BaseViewModel()
