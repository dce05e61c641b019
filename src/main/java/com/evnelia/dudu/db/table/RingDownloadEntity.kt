package com.evnelia.dudu.db.table

/** A ring downloaded: the same row as a ring played, its uri the saved file. */
typealias RingDownloadEntity = RingHistoryEntity
