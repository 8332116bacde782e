/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.SearchResult: the base of every
 * search result, with its error code.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    /**
     * Only two codes here; the SDK's ERRORNO has more, such as network errors.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
