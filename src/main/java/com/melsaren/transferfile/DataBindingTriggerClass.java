/*
 * Declares an empty public class that has no fields or methods.
 */
package com.melsaren.transferfile;

public class DataBindingTriggerClass {}
