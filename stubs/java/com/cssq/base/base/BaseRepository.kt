/* Stand-in for the maker's framework (com.cssq.base, not served): the repository type of a view model. */
package com.cssq.base.base

interface BaseRepository
