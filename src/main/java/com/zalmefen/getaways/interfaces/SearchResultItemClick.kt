/*
 * Callback that receives the clicked search result as an untyped object.
 */
package com.zalmefen.getaways.interfaces

interface SearchResultItemClick {
    fun onSearchResultItemClicked(modelSearchResult: Any)
}
