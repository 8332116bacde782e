/*
 * Wraps one Baidu map search suggestion in a public field, so receivers read the chosen place
 * directly.
 */
package com.belridor.huhushop.event;

import com.altador.framework.base.BaseEvent;
import com.baidu.mapapi.search.sug.SuggestionResult;

/**
 * Posted when the user picked a place from the search suggestions.
 */
public class SelectPointEvent extends BaseEvent {

    public SuggestionResult.SuggestionInfo suggestionInfo;

    public SelectPointEvent(SuggestionResult.SuggestionInfo suggestionInfo) {
        this.suggestionInfo = suggestionInfo;
    }
}
