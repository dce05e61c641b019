package com.evnelia.dudu.ui.mine.viewmodel

import com.cssq.base.base.BaseViewModel
import unnamed.NetRepository

/** 我的喜欢: the two tabs load through their own fragments' view models. */
class FavoriteActivityViewModel : BaseViewModel<NetRepository>()
