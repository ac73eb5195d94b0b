/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.talvator;

public class DataBindingTriggerClass {
}
