/*
 * Declares an empty public class with no fields or methods.
 */
package com.brivitia;

public class DataBindingTriggerClass {
}
