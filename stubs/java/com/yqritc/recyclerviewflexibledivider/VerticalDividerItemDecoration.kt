/* Stand-in for RecyclerView-FlexibleDivider (not served): a divider of one colour and size at the right of each item. */
package com.yqritc.recyclerviewflexibledivider

import android.content.Context

class VerticalDividerItemDecoration private constructor(size: Int, color: Int) : FlexibleDividerDecoration(size, color, true) {
    class Builder(context: Context) : FlexibleDividerDecoration.Builder<VerticalDividerItemDecoration>(::VerticalDividerItemDecoration)
}
