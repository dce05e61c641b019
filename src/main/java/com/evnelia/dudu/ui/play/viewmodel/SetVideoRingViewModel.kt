/*
 * Declares a BaseViewModel over NetRepository that adds no members of its own.
 */
package com.evnelia.dudu.ui.play.viewmodel

import com.cssq.base.base.BaseViewModel
import unnamed.NetRepository

class SetVideoRingViewModel : BaseViewModel<NetRepository>()
