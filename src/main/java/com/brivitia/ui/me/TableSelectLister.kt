/*
 * Declares an empty class with no members or behaviour.
 */
package com.brivitia.ui.me

class TableSelectLister {

}
