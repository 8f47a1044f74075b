/*
 * Declares an empty public class with no fields or methods.
 */
package com.peltedex.scorpius;

public class DataBindingTriggerClass {
}
