package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

/**
 * Stand-in for floatingsearchview's SearchSuggestion (com.github.arimorty:floatingsearchview,
 * served only for the old support library): a suggestion that can be parcelled and gives its text.
 */
public interface SearchSuggestion extends Parcelable {
    String getBody();
}
