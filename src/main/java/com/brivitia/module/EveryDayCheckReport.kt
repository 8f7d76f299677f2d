/*
 * Groups a list of check entries with a single time string.
 */
package com.brivitia.module

data class EveryDayCheckReport(var list:List<EveryCheckBean>,var time:String)
