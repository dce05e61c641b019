package com.evnelia.dudu.db.table

/** A crbt played: the same row as a ring played, kept in the crbt history. */
typealias CrbtHistoryEntity = RingHistoryEntity
