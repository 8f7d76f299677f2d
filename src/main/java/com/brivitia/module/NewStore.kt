package com.brivitia.module

/**
 * The current pickup store; store is null when none is bound yet.
 */
data class NewStore(var store: Store?)
