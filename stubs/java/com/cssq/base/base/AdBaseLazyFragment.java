/* Stand-in for the maker's framework (com.cssq.base, not served): a BaseLazyFragment whose ads are stand-ins too. */
package com.cssq.base.base;

import androidx.databinding.ViewDataBinding;

public abstract class AdBaseLazyFragment<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends BaseLazyFragment<VM, DB> {
}
