/*
 * Gives a list of RandomRingListModelItem its own named class, kept from shrinking.
 */
package com.evnelia.dudu.ui.wallpaper.model

import androidx.annotation.Keep

@Keep
class RandomRingListModel : ArrayList<RandomRingListModelItem>()
