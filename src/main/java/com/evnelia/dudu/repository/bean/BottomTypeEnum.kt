package com.evnelia.dudu.repository.bean

enum class BottomTypeEnum { UPLOAD, RING }
