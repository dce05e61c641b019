/*
 * Stand-in for the maker's framework (com.cssq.base, not served): a ViewModel whose repository is
 * made, when first used, from the class given as its type argument.
 */
package com.cssq.base.base

import androidx.lifecycle.ViewModel

open class BaseViewModel<R : BaseRepository> : ViewModel() {

    val repository: R by lazy {
        ViewModels.typeArgument<R>(javaClass, BaseRepository::class.java).getDeclaredConstructor().newInstance()
    }
}
