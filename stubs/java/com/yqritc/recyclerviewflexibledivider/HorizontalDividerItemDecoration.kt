/* Stand-in for RecyclerView-FlexibleDivider (not served): a divider of one colour and size under each item. */
package com.yqritc.recyclerviewflexibledivider

import android.content.Context

class HorizontalDividerItemDecoration private constructor(size: Int, color: Int) : FlexibleDividerDecoration(size, color, false) {
    class Builder(context: Context) : FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration>(::HorizontalDividerItemDecoration)
}
